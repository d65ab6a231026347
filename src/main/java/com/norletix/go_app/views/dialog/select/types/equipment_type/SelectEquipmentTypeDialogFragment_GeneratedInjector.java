package com.norletix.go_app.views.dialog.select.types.equipment_type;

public interface SelectEquipmentTypeDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectEquipmentTypeDialogFragment with their dependencies.
   */
  void injectSelectEquipmentTypeDialogFragment(SelectEquipmentTypeDialogFragment selectEquipmentTypeDialogFragment);
}
