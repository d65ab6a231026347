/*
 * Declares the method a component calls to inject FuelEntryListFragment.
 */
package com.norletix.go_app.features.fuel_entries.list;

public interface FuelEntryListFragment_GeneratedInjector {
  void injectFuelEntryListFragment(FuelEntryListFragment fuelEntryListFragment);
}
