package com.norletix.go_app.repositories.equipment;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.EquipmentApi;

public final class EquipmentRepository_Factory implements b_2<EquipmentRepository> {
  private final f<EquipmentApi> apiProvider;

  public EquipmentRepository_Factory(f<EquipmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EquipmentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static EquipmentRepository_Factory create(f<EquipmentApi> apiProvider) {
    return new EquipmentRepository_Factory(apiProvider);
  }

  /**
   * This static entry point needs no provider. It does no validation, so a null api is handed on
   * unchanged.
   */
  public static EquipmentRepository newInstance(EquipmentApi api) {
    return new EquipmentRepository(api);
  }
}
