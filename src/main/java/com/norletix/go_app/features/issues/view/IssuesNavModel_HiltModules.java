package com.norletix.go_app.features.issues.view;

import androidx.lifecycle.ViewModel;

public final class IssuesNavModel_HiltModules {
  private IssuesNavModel_HiltModules() {
  }

  /**
   * Holds the binding that exposes IssuesNavModel under the ViewModel type.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IssuesNavModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant; only the presence of this key matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
