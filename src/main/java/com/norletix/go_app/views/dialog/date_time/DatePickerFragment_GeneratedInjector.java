package com.norletix.go_app.views.dialog.date_time;

public interface DatePickerFragment_GeneratedInjector {
  /**
   * Fills the injected members of DatePickerFragment with their dependencies.
   */
  void injectDatePickerFragment(DatePickerFragment datePickerFragment);
}
