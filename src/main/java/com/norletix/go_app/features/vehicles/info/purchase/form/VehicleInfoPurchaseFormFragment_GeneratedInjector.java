/*
 * Declares the one method that injects dependencies into a given VehicleInfoPurchaseFormFragment
 * instance.
 */
package com.norletix.go_app.features.vehicles.info.purchase.form;

public interface VehicleInfoPurchaseFormFragment_GeneratedInjector {
  void injectVehicleInfoPurchaseFormFragment(
      VehicleInfoPurchaseFormFragment vehicleInfoPurchaseFormFragment);
}
