package com.norletix.go_app.features.issues_old.detail.inspection_submissions;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of IssueSourceSubmissionDetailFragment. Its superclass already owns the fragment component manager; this only injects
 * the members IssueSourceSubmissionDetailFragment adds.
 */
public abstract class Hilt_IssueSourceSubmissionDetailFragment extends com.norletix.go_app.views.list.details.DetailsFragment {
  private boolean injected = false;

  Hilt_IssueSourceSubmissionDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IssueSourceSubmissionDetailFragment_GeneratedInjector) this.generatedComponent()).injectIssueSourceSubmissionDetailFragment(UnsafeCasts.<IssueSourceSubmissionDetailFragment>unsafeCast(this));
    }
  }
}
