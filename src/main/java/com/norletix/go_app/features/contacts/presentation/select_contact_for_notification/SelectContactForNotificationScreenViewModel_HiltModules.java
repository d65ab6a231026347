package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification;

import androidx.lifecycle.ViewModel;

public final class SelectContactForNotificationScreenViewModel_HiltModules {
  private SelectContactForNotificationScreenViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the ViewModel type. KeyModule.provide() returns the constant
     * true and never varies between calls.
     */
    public abstract ViewModel binds(SelectContactForNotificationScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
