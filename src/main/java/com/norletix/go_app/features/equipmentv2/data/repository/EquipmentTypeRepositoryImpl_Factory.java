/*
 * Produces EquipmentTypeRepositoryImpl objects from an EquipmentTypeApi and a CoroutineDispatcher.
 * Each get asks the two stored providers and builds a fresh repository through newInstance. create
 * only captures the providers, so nothing is resolved until get runs.
 */
package com.norletix.go_app.features.equipmentv2.data.repository;

import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentTypeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EquipmentTypeRepositoryImpl_Factory implements Factory<EquipmentTypeRepositoryImpl> {
  private final Provider<EquipmentTypeApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EquipmentTypeRepositoryImpl_Factory(Provider<EquipmentTypeApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EquipmentTypeRepositoryImpl get() {
    // Resolves the api provider first and the dispatcher provider second, on every call. The
    // factory keeps no instance between calls.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static EquipmentTypeRepositoryImpl_Factory create(Provider<EquipmentTypeApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EquipmentTypeRepositoryImpl_Factory(apiProvider, dispatcherProvider);
  }

  public static EquipmentTypeRepositoryImpl newInstance(EquipmentTypeApi api,
      CoroutineDispatcher dispatcher) {
    return new EquipmentTypeRepositoryImpl(api, dispatcher);
  }
}
