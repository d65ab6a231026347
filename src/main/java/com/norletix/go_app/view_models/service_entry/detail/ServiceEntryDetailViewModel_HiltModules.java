package com.norletix.go_app.view_models.service_entry.detail;

import androidx.lifecycle.ViewModel;

/**
 * Holder only; the private constructor blocks instances.
 */
public final class ServiceEntryDetailViewModel_HiltModules {
  private ServiceEntryDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body, so nothing here ever runs.
     */
    public abstract ViewModel binds(ServiceEntryDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; carries no state.
      return true;
    }
  }
}
