package com.norletix.go_app.view_models.work_order.status;

import androidx.lifecycle.ViewModel;

public final class WorkOrderStatusSelectorViewModel_HiltModules {
  private WorkOrderStatusSelectorViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it is never instantiated. binds only declares the view
   * model as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WorkOrderStatusSelectorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Constant true, independent of any state.
      return true;
    }
  }
}
