package com.norletix.go_app.view_models.notification;

import androidx.lifecycle.ViewModel;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; callers receive the same value for every lookup.
     */
    public static boolean provide() {
      return true;
    }
  }
}
