package com.norletix.go_app.view_models.work_order;

import androidx.lifecycle.ViewModel;

public final class WorkOrderViewModel_HiltModules {
  private WorkOrderViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is an abstract declaration only. It ties the view model to the ViewModel type, and no
     * body runs here.
     */
    public abstract ViewModel binds(WorkOrderViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
