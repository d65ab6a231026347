/*
 * Declares the method a component calls to inject FuelEntryFormFragment.
 */
package com.norletix.go_app.features.fuel_entries.form;

public interface FuelEntryFormFragment_GeneratedInjector {
  void injectFuelEntryFormFragment(FuelEntryFormFragment fuelEntryFormFragment);
}
