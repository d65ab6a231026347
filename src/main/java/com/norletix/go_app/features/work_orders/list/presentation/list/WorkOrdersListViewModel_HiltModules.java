package com.norletix.go_app.features.work_orders.list.presentation.list;

import androidx.lifecycle.ViewModel;

public final class WorkOrdersListViewModel_HiltModules {
  private WorkOrdersListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The key factory forwards this same value unchanged.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WorkOrdersListViewModel workOrdersListViewModel);
  }
}
