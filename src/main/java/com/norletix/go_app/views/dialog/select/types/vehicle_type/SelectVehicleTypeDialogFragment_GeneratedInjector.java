package com.norletix.go_app.views.dialog.select.types.vehicle_type;

public interface SelectVehicleTypeDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectVehicleTypeDialogFragment with their dependencies.
   */
  void injectSelectVehicleTypeDialogFragment(SelectVehicleTypeDialogFragment selectVehicleTypeDialogFragment);
}
