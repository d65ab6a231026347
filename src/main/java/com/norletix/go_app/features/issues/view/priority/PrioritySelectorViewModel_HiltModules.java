package com.norletix.go_app.features.issues.view.priority;

import androidx.lifecycle.ViewModel;

/**
 * A class to hold inner Hilt modules for {@link
 * com.norletix.go_app.features.issues.view.priority.PrioritySelectorViewModel}.
 */
public final class PrioritySelectorViewModel_HiltModules {
  private PrioritySelectorViewModel_HiltModules() {
  }

  /**
   * The private constructor means it is never instantiated. binds only declares
   * PrioritySelectorViewModel as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PrioritySelectorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Carries no data beyond a constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
