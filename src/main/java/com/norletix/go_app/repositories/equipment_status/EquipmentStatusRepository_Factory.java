/*
 * Supplies EquipmentStatusRepository objects to Dagger. create wraps an EquipmentStatusApi
 * provider in a factory, and get resolves it and passes the api to newInstance for construction.
 */
package com.norletix.go_app.repositories.equipment_status;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.EquipmentStatusApi;

public final class EquipmentStatusRepository_Factory implements Factory<EquipmentStatusRepository> {
  private final Provider<EquipmentStatusApi> apiProvider;

  public EquipmentStatusRepository_Factory(Provider<EquipmentStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EquipmentStatusRepository get() {
    // The provider is queried only here, on each request, and not when the factory is built.
    return newInstance(apiProvider.get());
  }

  public static EquipmentStatusRepository_Factory create(
      Provider<EquipmentStatusApi> apiProvider) {
    return new EquipmentStatusRepository_Factory(apiProvider);
  }

  public static EquipmentStatusRepository newInstance(EquipmentStatusApi api) {
    return new EquipmentStatusRepository(api);
  }
}
