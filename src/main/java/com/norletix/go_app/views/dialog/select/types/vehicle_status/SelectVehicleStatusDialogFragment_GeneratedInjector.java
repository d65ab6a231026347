package com.norletix.go_app.views.dialog.select.types.vehicle_status;

public interface SelectVehicleStatusDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectVehicleStatusDialogFragment with their dependencies.
   */
  void injectSelectVehicleStatusDialogFragment(SelectVehicleStatusDialogFragment selectVehicleStatusDialogFragment);
}
