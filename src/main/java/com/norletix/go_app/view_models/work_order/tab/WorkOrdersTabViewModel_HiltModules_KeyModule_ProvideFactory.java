package com.norletix.go_app.view_models.work_order.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so all callers share the single lazily created instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key module returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(WorkOrdersTabViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
