package com.norletix.go_app.features.submitted_inspection_forms.detail_item;

/**
 * Entry point through which the dependency graph injects the fragment's members.
 */
public interface SubmittedInspectionFormDetailItemFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members, which stay unset until this runs on that fragment.
   */
  void injectSubmittedInspectionFormDetailItemFragment(
      SubmittedInspectionFormDetailItemFragment submittedInspectionFormDetailItemFragment);
}
