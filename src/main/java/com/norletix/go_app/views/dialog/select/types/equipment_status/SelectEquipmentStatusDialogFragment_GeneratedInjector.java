package com.norletix.go_app.views.dialog.select.types.equipment_status;

public interface SelectEquipmentStatusDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectEquipmentStatusDialogFragment with their dependencies.
   */
  void injectSelectEquipmentStatusDialogFragment(SelectEquipmentStatusDialogFragment selectEquipmentStatusDialogFragment);
}
