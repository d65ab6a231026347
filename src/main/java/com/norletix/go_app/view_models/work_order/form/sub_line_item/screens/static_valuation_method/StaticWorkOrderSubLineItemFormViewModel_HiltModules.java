package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method;

import androidx.lifecycle.ViewModel;

public final class StaticWorkOrderSubLineItemFormViewModel_HiltModules {
  private StaticWorkOrderSubLineItemFormViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it is never instantiated. binds only declares that the
   * view model is exposed as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StaticWorkOrderSubLineItemFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, whatever the state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
