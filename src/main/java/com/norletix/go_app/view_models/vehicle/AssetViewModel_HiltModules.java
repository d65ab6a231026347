package com.norletix.go_app.view_models.vehicle;

import androidx.lifecycle.ViewModel;

public final class AssetViewModel_HiltModules {
  private AssetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    /**
     * With a private constructor and an abstract binds, this class can't be instantiated or
     * subclassed outside AssetViewModel_HiltModules.
     */
    private BindsModule() {
    }

    public abstract ViewModel binds(AssetViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
