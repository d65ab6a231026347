/*
 * Declares one hook through which an injector supplies an InspectionUploadsListFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspection_uploads;

public interface InspectionUploadsListFragment_GeneratedInjector {
  void injectInspectionUploadsListFragment(InspectionUploadsListFragment inspectionUploadsListFragment);
}
