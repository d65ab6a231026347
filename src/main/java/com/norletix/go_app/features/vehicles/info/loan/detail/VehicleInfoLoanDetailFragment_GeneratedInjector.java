/*
 * Declares the one method that injects dependencies into a given VehicleInfoLoanDetailFragment.
 */
package com.norletix.go_app.features.vehicles.info.loan.detail;

public interface VehicleInfoLoanDetailFragment_GeneratedInjector {
  void injectVehicleInfoLoanDetailFragment(VehicleInfoLoanDetailFragment vehicleInfoLoanDetailFragment);
}
