/*
 * Supplies EquipmentStatusRepositoryImpl objects by combining an EquipmentStatusApi and a
 * CoroutineDispatcher. get asks both stored providers each time and passes the results to
 * newInstance. create only builds the factory from the providers and resolves nothing yet.
 */
package com.norletix.go_app.features.equipmentv2.data.repository;

import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentStatusApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EquipmentStatusRepositoryImpl_Factory implements Factory<EquipmentStatusRepositoryImpl> {
  private final Provider<EquipmentStatusApi> equipmentStatusApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EquipmentStatusRepositoryImpl_Factory(
      Provider<EquipmentStatusApi> equipmentStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.equipmentStatusApiProvider = equipmentStatusApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EquipmentStatusRepositoryImpl get() {
    // The status API provider is read before the dispatcher provider. A new repository object is
    // built on every call, because nothing here caches the result.
    return newInstance(equipmentStatusApiProvider.get(), dispatcherProvider.get());
  }

  public static EquipmentStatusRepositoryImpl_Factory create(
      Provider<EquipmentStatusApi> equipmentStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EquipmentStatusRepositoryImpl_Factory(equipmentStatusApiProvider, dispatcherProvider);
  }

  /**
   * Forwards both arguments unchanged to the repository constructor. Nothing here checks them for
   * null.
   */
  public static EquipmentStatusRepositoryImpl newInstance(EquipmentStatusApi equipmentStatusApi,
      CoroutineDispatcher dispatcher) {
    return new EquipmentStatusRepositoryImpl(equipmentStatusApi, dispatcher);
  }
}
