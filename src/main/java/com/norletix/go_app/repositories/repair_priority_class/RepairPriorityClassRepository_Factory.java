package com.norletix.go_app.repositories.repair_priority_class;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.RepairPriorityClassApi;

public final class RepairPriorityClassRepository_Factory implements b_2<RepairPriorityClassRepository> {
  private final f<RepairPriorityClassApi> apiProvider;

  public RepairPriorityClassRepository_Factory(
      f<RepairPriorityClassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RepairPriorityClassRepository get() {
    // Resolves the api at call time and wraps it in a newly constructed repository. No instance is
    // cached.
    return newInstance(apiProvider.get());
  }

  public static RepairPriorityClassRepository_Factory create(
      f<RepairPriorityClassApi> apiProvider) {
    return new RepairPriorityClassRepository_Factory(apiProvider);
  }

  /**
   * Direct construction from a supplied api.
   */
  public static RepairPriorityClassRepository newInstance(RepairPriorityClassApi api) {
    return new RepairPriorityClassRepository(api);
  }
}
