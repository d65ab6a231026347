/*
 * Declares one method that receives an InspectionItemFragment whose dependencies should be
 * injected.
 */
package com.norletix.go_app.features.inspections.form;

public interface InspectionItemFragment_GeneratedInjector {
  void injectInspectionItemFragment(InspectionItemFragment target);
}
