package com.norletix.go_app.view_models.norletix_pay.feature_alert;

import androidx.lifecycle.ViewModel;

public final class NorletixPayFeatureAlertViewModel_HiltModules {
  /**
   * Private so this holder is never instantiated.
   */
  private NorletixPayFeatureAlertViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NorletixPayFeatureAlertViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; it takes no input and reads no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
