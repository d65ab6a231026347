package com.norletix.go_app.view_models.fuel_entry.list;

import androidx.lifecycle.ViewModel;

/**
 * Never instantiated; it only holds the two nested modules.
 */
public final class FuelEntryListViewModel_HiltModules {
  private FuelEntryListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declaration only; it maps the ViewModel type to ViewModel.
     */
    public abstract ViewModel binds(FuelEntryListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
