/*
 * Builds EquipmentStatusRepositoryImpl for Dagger from an EquipmentStatusApi and a
 * CoroutineDispatcher, each taken from its provider when get() runs. create wraps the providers in
 * a new factory, while newInstance builds the repository straight from already resolved values,
 * with the API first and the dispatcher second.
 */
package com.norletix.go_app.features.equipment.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.equipment.list.data.remote.EquipmentStatusApi;

public final class EquipmentStatusRepositoryImpl_Factory implements Factory<EquipmentStatusRepositoryImpl> {
  private final Provider<EquipmentStatusApi> equipmentStatusApiProvider;

  /**
   * The dispatcher comes from whatever binding supplies this provider; the factory forwards it
   * unchanged to the repository.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EquipmentStatusRepositoryImpl_Factory(
      Provider<EquipmentStatusApi> equipmentStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.equipmentStatusApiProvider = equipmentStatusApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EquipmentStatusRepositoryImpl get() {
    // Both providers are read on each call, so every get() yields a new repository instead of
    // reusing an earlier one.
    return newInstance(equipmentStatusApiProvider.get(), dispatcherProvider.get());
  }

  public static EquipmentStatusRepositoryImpl_Factory create(
      Provider<EquipmentStatusApi> equipmentStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EquipmentStatusRepositoryImpl_Factory(equipmentStatusApiProvider, dispatcherProvider);
  }

  /**
   * Called by get() after resolving both providers, and usable on its own when the caller already
   * has the API and dispatcher.
   */
  public static EquipmentStatusRepositoryImpl newInstance(EquipmentStatusApi equipmentStatusApi,
      CoroutineDispatcher dispatcher) {
    return new EquipmentStatusRepositoryImpl(equipmentStatusApi, dispatcher);
  }
}
