package com.norletix.go_app.view_models.settings;

import androidx.lifecycle.ViewModel;

/**
 * Never instantiated. It only holds BindsModule and KeyModule.
 */
public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: it only declares the view model as a ViewModel binding.
     */
    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
