package com.norletix.go_app.features.service_reminders.detail;

import androidx.lifecycle.ViewModel;

public final class ServiceReminderWatchersViewModel_HiltModules {
  private ServiceReminderWatchersViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the ViewModel map. It is abstract and never instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ServiceReminderWatchersViewModel vm);
  }

  /**
   * provide() always returns true. The binding only registers the class as a key.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
