package com.norletix.go_app.features.submitted_inspection_forms.detail;

/**
 * Entry point through which the dependency graph injects the fragment's members.
 */
public interface SubmittedInspectionFormDetailFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members, which stay unset until this runs on that fragment.
   */
  void injectSubmittedInspectionFormDetailFragment(SubmittedInspectionFormDetailFragment submittedInspectionFormDetailFragment);
}
