package com.norletix.go_app.views.dialog.select.types.vehicle;

public interface SelectMultiVehicleDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectMultiVehicleDialogFragment with their dependencies.
   */
  void injectSelectMultiVehicleDialogFragment(SelectMultiVehicleDialogFragment selectMultiVehicleDialogFragment);
}
