package com.norletix.go_app.features.service_reminders.detail;

import androidx.lifecycle.ViewModel;

public final class ServiceReminderDetailScreenViewModel_HiltModules {
  private ServiceReminderDetailScreenViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the ViewModel map under its class key. It is abstract with a private
   * constructor, so it is never instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ServiceReminderDetailScreenViewModel vm);
  }

  /**
   * provide() always returns true. The binding exists only to register the view model class as a
   * key.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
