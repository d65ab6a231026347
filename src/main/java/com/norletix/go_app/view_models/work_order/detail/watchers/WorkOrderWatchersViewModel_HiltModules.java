package com.norletix.go_app.view_models.work_order.detail.watchers;

import androidx.lifecycle.ViewModel;

/**
 * Holds the two nested modules. The private constructor prevents instantiation.
 */
public final class WorkOrderWatchersViewModel_HiltModules {
  private WorkOrderWatchersViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WorkOrderWatchersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, and KeyModule_ProvideFactory returns this same constant.
     */
    public static boolean provide() {
      return true;
    }
  }
}
