package com.norletix.go_app.views.dialog.select.types.fuel_type;

public interface SelectFuelTypeDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectFuelTypeDialogFragment with their dependencies.
   */
  void injectSelectFuelTypeDialogFragment(SelectFuelTypeDialogFragment selectFuelTypeDialogFragment);
}
