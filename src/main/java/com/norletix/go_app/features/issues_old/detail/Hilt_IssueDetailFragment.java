package com.norletix.go_app.features.issues_old.detail;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of IssueDetailFragment. Its superclass already owns the fragment component manager; this only injects
 * the members IssueDetailFragment adds.
 */
public abstract class Hilt_IssueDetailFragment extends com.norletix.go_app.views.list.details.DetailsFragment {
  private boolean injected = false;

  Hilt_IssueDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IssueDetailFragment_GeneratedInjector) this.generatedComponent()).injectIssueDetailFragment(UnsafeCasts.<IssueDetailFragment>unsafeCast(this));
    }
  }
}
