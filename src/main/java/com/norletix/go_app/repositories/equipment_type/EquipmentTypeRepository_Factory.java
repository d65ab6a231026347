package com.norletix.go_app.repositories.equipment_type;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.EquipmentTypeApi;

public final class EquipmentTypeRepository_Factory implements b_2<EquipmentTypeRepository> {
  private final f<EquipmentTypeApi> apiProvider;

  public EquipmentTypeRepository_Factory(f<EquipmentTypeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EquipmentTypeRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * create and the constructor are equivalent. Both only store the provider, which is not read
   * until get() runs.
   */
  public static EquipmentTypeRepository_Factory create(f<EquipmentTypeApi> apiProvider) {
    return new EquipmentTypeRepository_Factory(apiProvider);
  }

  public static EquipmentTypeRepository newInstance(EquipmentTypeApi api) {
    return new EquipmentTypeRepository(api);
  }
}
