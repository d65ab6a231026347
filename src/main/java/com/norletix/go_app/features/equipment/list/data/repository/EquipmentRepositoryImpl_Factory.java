/*
 * Builds EquipmentRepositoryImpl for Dagger from an EquipmentApi and a CoroutineDispatcher, each
 * pulled from its provider when get() runs. create wraps the two providers in a new factory, and
 * newInstance constructs the repository directly from values the caller has already resolved.
 */
package com.norletix.go_app.features.equipment.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.equipment.list.data.remote.EquipmentApi;

public final class EquipmentRepositoryImpl_Factory implements Factory<EquipmentRepositoryImpl> {
  private final Provider<EquipmentApi> equipmentApiProvider;

  /**
   * Which dispatcher arrives here is decided by the binding that supplies this provider; the
   * factory passes it on unchanged.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EquipmentRepositoryImpl_Factory(Provider<EquipmentApi> equipmentApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.equipmentApiProvider = equipmentApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EquipmentRepositoryImpl get() {
    // Both providers are read on every call, so each get() builds a new repository around whatever
    // the API and dispatcher providers return at that moment.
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
