/*
 * Declares the one method that injects dependencies into a given VehicleInfoLoanFormFragment.
 */
package com.norletix.go_app.features.vehicles.info.loan.form;

public interface VehicleInfoLoanFormFragment_GeneratedInjector {
  void injectVehicleInfoLoanFormFragment(VehicleInfoLoanFormFragment vehicleInfoLoanFormFragment);
}
