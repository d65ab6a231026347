package com.norletix.go_app.features.issues_old.tab.list;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of OpenIssueListFragment, written as Hilt's processor writes it for an @AndroidEntryPoint fragment whose
 * superclass (IssueListFragment) is an @AndroidEntryPoint too: the component context and the Hilt view-model
 * factory come from Hilt_IssueListFragment; this class only injects the subclass, once, on attach.
 */
public abstract class Hilt_OpenIssueListFragment extends com.norletix.go_app.features.issues_old.tab.list.IssueListFragment {
  private boolean injected = false;

  Hilt_OpenIssueListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OpenIssueListFragment_GeneratedInjector) this.generatedComponent()).injectOpenIssueListFragment(UnsafeCasts.<OpenIssueListFragment>unsafeCast(this));
    }
  }
}
