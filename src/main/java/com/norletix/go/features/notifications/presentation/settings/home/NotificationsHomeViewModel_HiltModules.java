package com.norletix.go.features.notifications.presentation.settings.home;

public final class NotificationsHomeViewModel_HiltModules {
  private NotificationsHomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Takes the factory for this view model. It has no body here.
     */
    public abstract Object bind(NotificationsHomeViewModel.Factory factory);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. Nothing about it changes from call to call.
     */
    public static boolean provide() {
      return true;
    }
  }
}
