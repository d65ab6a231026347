package com.norletix.go_app.features.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and never instantiated. It only declares HomeViewModel as a ViewModel binding.
     */
    public abstract ViewModel binds(HomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. It only marks that a key entry exists.
     */
    public static boolean provide() {
      return true;
    }
  }
}
