package com.norletix.go_app.view_models.fuel_entry;

import androidx.lifecycle.ViewModel;

public final class FuelEntryViewModel_HiltModules {
  /**
   * Private so this holder is never instantiated.
   */
  private FuelEntryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FuelEntryViewModel vm);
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
