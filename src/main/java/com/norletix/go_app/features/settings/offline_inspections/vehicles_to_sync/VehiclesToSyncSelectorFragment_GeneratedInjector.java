/*
 * Declares the single entry point through which a VehiclesToSyncSelectorFragment receives its
 * injected dependencies.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync;

public interface VehiclesToSyncSelectorFragment_GeneratedInjector {
  void injectVehiclesToSyncSelectorFragment(VehiclesToSyncSelectorFragment vehiclesToSyncSelectorFragment);
}
