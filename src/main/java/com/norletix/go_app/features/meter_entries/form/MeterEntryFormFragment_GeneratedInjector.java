/*
 * Declares the hook a Hilt component uses to inject MeterEntryFormFragment's members.
 */
package com.norletix.go_app.features.meter_entries.form;

public interface MeterEntryFormFragment_GeneratedInjector {
  void injectMeterEntryFormFragment(MeterEntryFormFragment meterEntryFormFragment);
}
