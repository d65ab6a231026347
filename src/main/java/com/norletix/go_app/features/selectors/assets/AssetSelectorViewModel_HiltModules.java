package com.norletix.go_app.features.selectors.assets;

import androidx.lifecycle.ViewModel;

public final class AssetSelectorViewModel_HiltModules {
  private AssetSelectorViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true with no inputs, so every caller sees the same value.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AssetSelectorViewModel vm);
  }
}
