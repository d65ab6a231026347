package com.norletix.go_app.views.dialog.select.types.vehicle;

public interface SelectLinkedVehiclesDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectLinkedVehiclesDialogFragment with their dependencies.
   */
  void injectSelectLinkedVehiclesDialogFragment(SelectLinkedVehiclesDialogFragment selectLinkedVehiclesDialogFragment);
}
