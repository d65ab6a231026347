package com.norletix.go_app.features.issues_old.form;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of IssueFormFragment. Its superclass already owns the fragment component manager; this only injects
 * the members IssueFormFragment adds.
 */
public abstract class Hilt_IssueFormFragment extends com.norletix.go_app.views.form.FormFragment {
  private boolean injected = false;

  Hilt_IssueFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IssueFormFragment_GeneratedInjector) this.generatedComponent()).injectIssueFormFragment(UnsafeCasts.<IssueFormFragment>unsafeCast(this));
    }
  }
}
