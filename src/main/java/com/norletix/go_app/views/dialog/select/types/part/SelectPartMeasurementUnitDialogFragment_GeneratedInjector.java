package com.norletix.go_app.views.dialog.select.types.part;

public interface SelectPartMeasurementUnitDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectPartMeasurementUnitDialogFragment with their dependencies.
   */
  void injectSelectPartMeasurementUnitDialogFragment(SelectPartMeasurementUnitDialogFragment selectPartMeasurementUnitDialogFragment);
}
