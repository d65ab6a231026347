package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method;

import androidx.lifecycle.ViewModel;

/**
 * Only holds the two nested modules. The private constructor keeps the outer class from being
 * instantiated.
 */
public final class LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules {
  private LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LifoFifoWorkOrderSubLineItemFormScreenViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
