/*
 * Declares one hook through which an injector supplies an InspectionFormListFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.list;

public interface InspectionFormListFragment_GeneratedInjector {
  void injectInspectionFormListFragment(InspectionFormListFragment inspectionFormListFragment);
}
