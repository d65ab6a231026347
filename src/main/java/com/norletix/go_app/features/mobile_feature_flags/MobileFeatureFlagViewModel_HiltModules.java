package com.norletix.go_app.features.mobile_feature_flags;

import androidx.lifecycle.ViewModel;

public final class MobileFeatureFlagViewModel_HiltModules {
  private MobileFeatureFlagViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into Hilt's ViewModel map under its class-name key.
     */
    public abstract ViewModel binds(MobileFeatureFlagViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key carries information.
     */
    public static boolean provide() {
      return true;
    }
  }
}
