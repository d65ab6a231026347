package com.norletix.go_app.features.meter_entries.utils

/**
 * Exposes a primary and a secondary meter, each with its own config and value; any of them may
 * be absent (null).
 */
interface Meterable {
  var primaryMeterConfig: MeterEntryConfig?
  var primaryMeterValue: MeterEntryValue?
  var secondaryMeterConfig: MeterEntryConfig?
  var secondaryMeterValue: MeterEntryValue?
}
