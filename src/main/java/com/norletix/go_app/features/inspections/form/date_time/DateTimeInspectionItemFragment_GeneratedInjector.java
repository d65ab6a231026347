/*
 * Declares one hook through which an injector supplies a DateTimeInspectionItemFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.date_time;

public interface DateTimeInspectionItemFragment_GeneratedInjector {
  void injectDateTimeInspectionItemFragment(DateTimeInspectionItemFragment dateTimeInspectionItemFragment);
}
