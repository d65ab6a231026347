package com.norletix.go_app.view_models.fuel_entry.form;

import androidx.lifecycle.ViewModel;

/**
 * Never instantiated; it only holds the two nested modules.
 */
public final class FuelEntryFormViewModel_HiltModules {
  private FuelEntryFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declaration only; it maps the ViewModel type to ViewModel.
     */
    public abstract ViewModel binds(FuelEntryFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
