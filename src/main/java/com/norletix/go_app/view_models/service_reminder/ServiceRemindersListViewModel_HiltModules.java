package com.norletix.go_app.view_models.service_reminder;

import androidx.lifecycle.ViewModel;

/**
 * The private constructor means this holder is never instantiated.
 */
public final class ServiceRemindersListViewModel_HiltModules {
  private ServiceRemindersListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract declaration only. It exposes the view model as a ViewModel.
     */
    public abstract ViewModel binds(ServiceRemindersListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
