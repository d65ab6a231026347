package com.norletix.go_app.views.dialog.select.types.part;

public interface SelectPartManufacturerDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectPartManufacturerDialogFragment with their dependencies.
   */
  void injectSelectPartManufacturerDialogFragment(SelectPartManufacturerDialogFragment selectPartManufacturerDialogFragment);
}
