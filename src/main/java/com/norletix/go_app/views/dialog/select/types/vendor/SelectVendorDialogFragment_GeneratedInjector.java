package com.norletix.go_app.views.dialog.select.types.vendor;

public interface SelectVendorDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectVendorDialogFragment with their dependencies.
   */
  void injectSelectVendorDialogFragment(SelectVendorDialogFragment selectVendorDialogFragment);
}
