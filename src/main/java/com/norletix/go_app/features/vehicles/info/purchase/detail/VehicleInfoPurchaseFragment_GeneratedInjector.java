/*
 * Declares the one method that injects dependencies into a given VehicleInfoPurchaseFragment
 * instance.
 */
package com.norletix.go_app.features.vehicles.info.purchase.detail;

public interface VehicleInfoPurchaseFragment_GeneratedInjector {
  void injectVehicleInfoPurchaseFragment(VehicleInfoPurchaseFragment vehicleInfoPurchaseFragment);
}
