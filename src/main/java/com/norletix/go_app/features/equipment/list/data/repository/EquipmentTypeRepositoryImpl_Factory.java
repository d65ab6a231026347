/*
 * Builds EquipmentTypeRepositoryImpl for Dagger from an EquipmentTypeApi and a
 * CoroutineDispatcher, each taken from its provider when get() runs. create wraps the two
 * providers in a new factory, and newInstance constructs the repository directly from values the
 * caller already holds.
 */
package com.norletix.go_app.features.equipment.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.equipment.list.data.remote.EquipmentTypeApi;

public final class EquipmentTypeRepositoryImpl_Factory implements Factory<EquipmentTypeRepositoryImpl> {
  private final Provider<EquipmentTypeApi> apiProvider;

  /**
   * The dispatcher is supplied by the binding behind this provider and reaches the repository
   * unchanged.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EquipmentTypeRepositoryImpl_Factory(Provider<EquipmentTypeApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EquipmentTypeRepositoryImpl get() {
    // Both providers are resolved on every call, so each get() returns a new repository built from
    // their current values.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static EquipmentTypeRepositoryImpl_Factory create(
      Provider<EquipmentTypeApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EquipmentTypeRepositoryImpl_Factory(apiProvider, dispatcherProvider);
  }

  public static EquipmentTypeRepositoryImpl newInstance(EquipmentTypeApi api,
      CoroutineDispatcher dispatcher) {
    return new EquipmentTypeRepositoryImpl(api, dispatcher);
  }
}
