package com.norletix.go_app.features.selectors.assignments;

import androidx.lifecycle.ViewModel;

public final class AssigneesSelectorViewModel_HiltModules {
  private AssigneesSelectorViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true with no inputs, so every caller gets the same value.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AssigneesSelectorViewModel vm);
  }
}
