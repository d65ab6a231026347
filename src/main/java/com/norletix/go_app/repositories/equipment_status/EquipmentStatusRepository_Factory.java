package com.norletix.go_app.repositories.equipment_status;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.EquipmentStatusApi;

public final class EquipmentStatusRepository_Factory implements b_2<EquipmentStatusRepository> {
  private final f<EquipmentStatusApi> apiProvider;

  public EquipmentStatusRepository_Factory(f<EquipmentStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EquipmentStatusRepository get() {
    // The api is fetched from the provider at call time, not at construction, so each get() sees
    // its current result and returns a new repository.
    return newInstance(apiProvider.get());
  }

  public static EquipmentStatusRepository_Factory create(
      f<EquipmentStatusApi> apiProvider) {
    return new EquipmentStatusRepository_Factory(apiProvider);
  }

  public static EquipmentStatusRepository newInstance(EquipmentStatusApi api) {
    return new EquipmentStatusRepository(api);
  }
}
