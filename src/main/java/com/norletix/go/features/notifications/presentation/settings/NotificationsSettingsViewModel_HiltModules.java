package com.norletix.go.features.notifications.presentation.settings;

/**
 * KeyModule marks this view model's key as present; BindsModule binds its assisted Factory under
 * that key.
 */
public final class NotificationsSettingsViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  public abstract static class BindsModule {
    public abstract Object bind(NotificationsSettingsViewModel.Factory factory);

    private BindsModule() {
    }
  }

  private NotificationsSettingsViewModel_HiltModules() {
  }
}
