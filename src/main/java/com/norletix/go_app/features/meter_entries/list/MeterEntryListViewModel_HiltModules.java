package com.norletix.go_app.features.meter_entries.list;

import androidx.lifecycle.ViewModel;

public final class MeterEntryListViewModel_HiltModules {
  private MeterEntryListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into Hilt's ViewModel map under its class-name key.
     */
    public abstract ViewModel binds(MeterEntryListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key carries information.
     */
    public static boolean provide() {
      return true;
    }
  }
}
