/*
 * Supplies RepairPriorityClassRepository objects to Dagger by recording a provider of the
 * priority-class API and resolving it only inside get().
 */
package com.norletix.go_app.repositories.repair_priority_class;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.RepairPriorityClassApi;

public final class RepairPriorityClassRepository_Factory implements Factory<RepairPriorityClassRepository> {
  private final Provider<RepairPriorityClassApi> apiProvider;

  public RepairPriorityClassRepository_Factory(
      Provider<RepairPriorityClassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RepairPriorityClassRepository get() {
    // Nothing is cached here, so two get() calls return two separate repositories.
    return newInstance(apiProvider.get());
  }

  public static RepairPriorityClassRepository_Factory create(
      Provider<RepairPriorityClassApi> apiProvider) {
    return new RepairPriorityClassRepository_Factory(apiProvider);
  }

  /**
   * The static form lets a caller build the repository from an API object it already holds.
   */
  public static RepairPriorityClassRepository newInstance(RepairPriorityClassApi api) {
    return new RepairPriorityClassRepository(api);
  }
}
