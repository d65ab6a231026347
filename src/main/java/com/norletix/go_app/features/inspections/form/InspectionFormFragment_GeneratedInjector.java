/*
 * Declares one hook through which an injector supplies an InspectionFormFragment's dependencies.
 */
package com.norletix.go_app.features.inspections.form;

public interface InspectionFormFragment_GeneratedInjector {
  void injectInspectionFormFragment(InspectionFormFragment inspectionFormFragment);
}
