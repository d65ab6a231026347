/*
 * Declares the one method through which a SelectInspectionFormVehicleFragment receives its
 * injected members.
 */
package com.norletix.go_app.features.inspections.side_nav;

public interface SelectInspectionFormVehicleFragment_GeneratedInjector {
  void injectSelectInspectionFormVehicleFragment(
      SelectInspectionFormVehicleFragment selectInspectionFormVehicleFragment);
}
