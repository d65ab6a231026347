package com.norletix.go_app.views.dialog.select.types.equipment;

public interface SelectEquipmentDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectEquipmentDialogFragment with their dependencies.
   */
  void injectSelectEquipmentDialogFragment(SelectEquipmentDialogFragment selectEquipmentDialogFragment);
}
