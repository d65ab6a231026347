package com.norletix.go_app.views.dialog.select.types.system_of_measurement;

public interface SelectSystemOfMeasurementDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectSystemOfMeasurementDialogFragment with their dependencies.
   */
  void injectSelectSystemOfMeasurementDialogFragment(SelectSystemOfMeasurementDialogFragment selectSystemOfMeasurementDialogFragment);
}
