/*
 * Declares one hook through which an injector supplies an InspectionFormOverviewFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.overview;

public interface InspectionFormOverviewFragment_GeneratedInjector {
  void injectInspectionFormOverviewFragment(InspectionFormOverviewFragment inspectionFormOverviewFragment);
}
