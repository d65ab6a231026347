package com.norletix.go_app.view_models;

import androidx.lifecycle.ViewModel;

/**
 * This class only groups the two modules; its private constructor stops it from being
 * instantiated.
 */
public final class AssetPickerViewModel_HiltModules {
  private AssetPickerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares AssetPickerViewModel as a ViewModel and has no body to run.
     */
    public abstract ViewModel binds(AssetPickerViewModel assetPickerViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
