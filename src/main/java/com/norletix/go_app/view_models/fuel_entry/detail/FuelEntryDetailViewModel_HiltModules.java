package com.norletix.go_app.view_models.fuel_entry.detail;

import androidx.lifecycle.ViewModel;

public final class FuelEntryDetailViewModel_HiltModules {
  /**
   * Private so this holder is never instantiated.
   */
  private FuelEntryDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FuelEntryDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; it takes no input and reads no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
