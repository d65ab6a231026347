/*
 * Supplies EquipmentRepository objects to Dagger. get resolves the stored EquipmentApi provider
 * and passes the result to newInstance, so every call constructs a new repository around whatever
 * api the provider returns.
 */
package com.norletix.go_app.repositories.equipment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.EquipmentApi;

public final class EquipmentRepository_Factory implements Factory<EquipmentRepository> {
  private final Provider<EquipmentApi> apiProvider;

  public EquipmentRepository_Factory(Provider<EquipmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EquipmentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static EquipmentRepository_Factory create(Provider<EquipmentApi> apiProvider) {
    return new EquipmentRepository_Factory(apiProvider);
  }

  public static EquipmentRepository newInstance(EquipmentApi api) {
    return new EquipmentRepository(api);
  }
}
