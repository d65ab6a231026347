package com.norletix.go_app.view_models.service_entry;

import androidx.lifecycle.ViewModel;

/**
 * Holder only; the private constructor keeps it from being instantiated.
 */
public final class ServiceEntryListViewModel_HiltModules {
  private ServiceEntryListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body, so nothing here ever runs.
     */
    public abstract ViewModel binds(ServiceEntryListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the value carries no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
