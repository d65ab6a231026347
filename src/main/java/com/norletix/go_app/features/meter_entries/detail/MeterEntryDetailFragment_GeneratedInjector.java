/*
 * Declares the hook a Hilt component uses to inject MeterEntryDetailFragment's members.
 */
package com.norletix.go_app.features.meter_entries.detail;

public interface MeterEntryDetailFragment_GeneratedInjector {
  void injectMeterEntryDetailFragment(MeterEntryDetailFragment meterEntryDetailFragment);
}
