package com.norletix.go_app.view_models.resolvable_issue;

import androidx.lifecycle.ViewModel;

/**
 * Only a container for the key and binding modules; the private constructor blocks instances.
 */
public final class ReviewIssueViewModel_HiltModules {
  private ReviewIssueViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the plain ViewModel type.
     */
    public abstract ViewModel binds(ReviewIssueViewModel viewModel);
  }
}
