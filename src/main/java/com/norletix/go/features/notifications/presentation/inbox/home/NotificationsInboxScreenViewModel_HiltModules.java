package com.norletix.go.features.notifications.presentation.inbox.home;

import androidx.lifecycle.ViewModel;

public final class NotificationsInboxScreenViewModel_HiltModules {
  private NotificationsInboxScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationsInboxScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The value carries no data; the binding itself marks this view model as
     * present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
