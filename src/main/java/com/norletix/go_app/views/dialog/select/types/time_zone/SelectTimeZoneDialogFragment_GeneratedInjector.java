package com.norletix.go_app.views.dialog.select.types.time_zone;

public interface SelectTimeZoneDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectTimeZoneDialogFragment with their dependencies.
   */
  void injectSelectTimeZoneDialogFragment(SelectTimeZoneDialogFragment selectTimeZoneDialogFragment);
}
