package com.norletix.go_app.views.dialog.select.types.alert;

public interface SelectTimeToRemindAtDialog_GeneratedInjector {
  /**
   * Fills the injected members of SelectTimeToRemindAtDialog with their dependencies.
   */
  void injectSelectTimeToRemindAtDialog(SelectTimeToRemindAtDialog selectTimeToRemindAtDialog);
}
