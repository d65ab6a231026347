package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the binding and key modules. The private constructor prevents instances.
 */
public final class AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules {
  private AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it only declares this view model as a ViewModel.
     */
    public abstract ViewModel binds(AverageUnitCostWorkOrderSubLineItemFormScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns the constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
