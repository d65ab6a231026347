package com.norletix.go_app.features.issues.view.details.activities;

import androidx.lifecycle.ViewModel;

/**
 * Private constructors here and in both nested classes stop instantiation, so members are used
 * only statically or abstractly.
 */
public final class IssueActivitiesViewModel_HiltModules {
  private IssueActivitiesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IssueActivitiesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
