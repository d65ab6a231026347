package com.norletix.go_app.views.dialog.select.types.vendor.form;

public interface VendorFormFragment_GeneratedInjector {
  /**
   * Fills the injected members of VendorFormFragment with their dependencies.
   */
  void injectVendorFormFragment(VendorFormFragment vendorFormFragment);
}
