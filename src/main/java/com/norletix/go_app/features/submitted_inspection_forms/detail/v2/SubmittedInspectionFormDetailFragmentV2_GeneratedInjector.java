package com.norletix.go_app.features.submitted_inspection_forms.detail.v2;

/**
 * Entry point through which the dependency graph injects the fragment's members.
 */
public interface SubmittedInspectionFormDetailFragmentV2_GeneratedInjector {
  /**
   * Fills the fragment's injected members, which stay unset until this runs on that fragment.
   */
  void injectSubmittedInspectionFormDetailFragmentV2(
      SubmittedInspectionFormDetailFragmentV2 submittedInspectionFormDetailFragmentV2);
}
