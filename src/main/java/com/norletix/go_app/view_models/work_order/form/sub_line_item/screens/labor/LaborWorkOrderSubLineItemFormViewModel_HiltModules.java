package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor;

import androidx.lifecycle.ViewModel;

/**
 * Only holds the two nested modules. The private constructor keeps it from being instantiated.
 */
public final class LaborWorkOrderSubLineItemFormViewModel_HiltModules {
  private LaborWorkOrderSubLineItemFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LaborWorkOrderSubLineItemFormViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
