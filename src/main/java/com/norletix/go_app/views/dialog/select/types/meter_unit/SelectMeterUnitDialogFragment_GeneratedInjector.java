package com.norletix.go_app.views.dialog.select.types.meter_unit;

public interface SelectMeterUnitDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectMeterUnitDialogFragment with their dependencies.
   */
  void injectSelectMeterUnitDialogFragment(SelectMeterUnitDialogFragment selectMeterUnitDialogFragment);
}
