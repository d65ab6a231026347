package com.norletix.go_app.views.dialog.select.types.fuel_economy_unit;

public interface SelectFuelEconomyUnitDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectFuelEconomyUnitDialogFragment with their dependencies.
   */
  void injectSelectFuelEconomyUnitDialogFragment(SelectFuelEconomyUnitDialogFragment selectFuelEconomyUnitDialogFragment);
}
