/*
 * Declares the single method a component implements to fill the fields of a
 * SubmittedInspectionFormListFragment.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list;

public interface SubmittedInspectionFormListFragment_GeneratedInjector {
  void injectSubmittedInspectionFormListFragment(SubmittedInspectionFormListFragment submittedInspectionFormListFragment);
}
