/*
 * Declares one hook through which an injector supplies a MeterEntryInspectionItemFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.meter_entry;

public interface MeterEntryInspectionItemFragment_GeneratedInjector {
  void injectMeterEntryInspectionItemFragment(MeterEntryInspectionItemFragment meterEntryInspectionItemFragment);
}
