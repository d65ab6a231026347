/*
 * Declares the method a component calls to inject FuelEntryDetailFragment.
 */
package com.norletix.go_app.features.fuel_entries.detail;

public interface FuelEntryDetailFragment_GeneratedInjector {
  void injectFuelEntryDetailFragment(FuelEntryDetailFragment fuelEntryDetailFragment);
}
