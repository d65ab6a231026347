package com.norletix.go_app.features.browse;

import androidx.lifecycle.ViewModel;

public final class BrowseViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private BrowseViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BrowseViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
