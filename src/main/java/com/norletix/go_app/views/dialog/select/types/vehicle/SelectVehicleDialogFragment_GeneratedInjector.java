package com.norletix.go_app.views.dialog.select.types.vehicle;

public interface SelectVehicleDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectVehicleDialogFragment with their dependencies.
   */
  void injectSelectVehicleDialogFragment(SelectVehicleDialogFragment selectVehicleDialogFragment);
}
