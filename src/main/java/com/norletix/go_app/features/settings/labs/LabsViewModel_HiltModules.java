package com.norletix.go_app.features.settings.labs;

import androidx.lifecycle.ViewModel;

public final class LabsViewModel_HiltModules {
  private LabsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds LabsViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(LabsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. No condition is carried by the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
