/*
 * Builds EquipmentRepositoryImpl objects from an EquipmentApi and a CoroutineDispatcher, which it
 * takes from two providers each time get runs. The static create method wraps the two providers in
 * a factory. The static newInstance method does the construction, so code that already holds both
 * dependencies can skip the providers.
 */
package com.norletix.go_app.features.equipmentv2.data.repository;

import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EquipmentRepositoryImpl_Factory implements Factory<EquipmentRepositoryImpl> {
  private final Provider<EquipmentApi> equipmentApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EquipmentRepositoryImpl_Factory(Provider<EquipmentApi> equipmentApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.equipmentApiProvider = equipmentApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EquipmentRepositoryImpl get() {
    // Each call asks both providers again, in order: api first, then dispatcher. Whether the
    // caller receives shared objects depends only on what those providers return.
    return newInstance(equipmentApiProvider.get(), dispatcherProvider.get());
  }

  public static EquipmentRepositoryImpl_Factory create(
      Provider<EquipmentApi> equipmentApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EquipmentRepositoryImpl_Factory(equipmentApiProvider, dispatcherProvider);
  }

  public static EquipmentRepositoryImpl newInstance(EquipmentApi equipmentApi,
      CoroutineDispatcher dispatcher) {
    return new EquipmentRepositoryImpl(equipmentApi, dispatcher);
  }
}
