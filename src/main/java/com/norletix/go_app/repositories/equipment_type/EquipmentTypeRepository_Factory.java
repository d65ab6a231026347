/*
 * Supplies EquipmentTypeRepository objects to Dagger. The factory holds an EquipmentTypeApi
 * provider, and each get call takes an api from it and builds the repository through newInstance.
 */
package com.norletix.go_app.repositories.equipment_type;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.EquipmentTypeApi;

public final class EquipmentTypeRepository_Factory implements Factory<EquipmentTypeRepository> {
  private final Provider<EquipmentTypeApi> apiProvider;

  public EquipmentTypeRepository_Factory(Provider<EquipmentTypeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EquipmentTypeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static EquipmentTypeRepository_Factory create(Provider<EquipmentTypeApi> apiProvider) {
    return new EquipmentTypeRepository_Factory(apiProvider);
  }

  /**
   * get relies on this, so a change to the constructor's parameters must be made here as well.
   */
  public static EquipmentTypeRepository newInstance(EquipmentTypeApi api) {
    return new EquipmentTypeRepository(api);
  }
}
