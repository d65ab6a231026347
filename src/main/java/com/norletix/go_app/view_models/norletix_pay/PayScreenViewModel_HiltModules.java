package com.norletix.go_app.view_models.norletix_pay;

import androidx.lifecycle.ViewModel;

/**
 * Holder only; the private constructor stops instantiation.
 */
public final class PayScreenViewModel_HiltModules {
  private PayScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PayScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; a fixed value, not a per-call decision.
     */
    public static boolean provide() {
      return true;
    }
  }
}
