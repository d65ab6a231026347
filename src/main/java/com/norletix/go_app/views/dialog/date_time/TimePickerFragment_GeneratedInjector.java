package com.norletix.go_app.views.dialog.date_time;

public interface TimePickerFragment_GeneratedInjector {
  /**
   * Fills the injected members of TimePickerFragment with their dependencies.
   */
  void injectTimePickerFragment(TimePickerFragment timePickerFragment);
}
