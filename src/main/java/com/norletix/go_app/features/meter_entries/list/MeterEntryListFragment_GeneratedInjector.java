/*
 * Declares the hook a Hilt component uses to inject MeterEntryListFragment's members.
 */
package com.norletix.go_app.features.meter_entries.list;

public interface MeterEntryListFragment_GeneratedInjector {
  void injectMeterEntryListFragment(MeterEntryListFragment meterEntryListFragment);
}
