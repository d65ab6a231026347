package com.norletix.go_app.views.dialog.select.types.fuel_unit;

public interface SelectFuelUnitDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectFuelUnitDialogFragment with their dependencies.
   */
  void injectSelectFuelUnitDialogFragment(SelectFuelUnitDialogFragment selectFuelUnitDialogFragment);
}
