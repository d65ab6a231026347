package com.norletix.go_app.view_models.work_order.detail.work_order_status.form;

import androidx.lifecycle.ViewModel;

/**
 * Container for the binding and key modules. The private constructor blocks instances.
 */
public final class WorkOrderStatusFormViewModel_HiltModules {
  private WorkOrderStatusFormViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it only declares WorkOrderStatusFormViewModel as a ViewModel.
     */
    public abstract ViewModel binds(WorkOrderStatusFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The result is constant: it always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
