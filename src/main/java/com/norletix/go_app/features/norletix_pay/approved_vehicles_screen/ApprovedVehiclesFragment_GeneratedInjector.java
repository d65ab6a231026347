/*
 * Declares the method a component calls to inject ApprovedVehiclesFragment.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen;

public interface ApprovedVehiclesFragment_GeneratedInjector {
  void injectApprovedVehiclesFragment(ApprovedVehiclesFragment approvedVehiclesFragment);
}
