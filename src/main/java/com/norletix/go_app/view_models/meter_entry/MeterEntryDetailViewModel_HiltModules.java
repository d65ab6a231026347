package com.norletix.go_app.view_models.meter_entry;

import androidx.lifecycle.ViewModel;

public final class MeterEntryDetailViewModel_HiltModules {

  private MeterEntryDetailViewModel_HiltModules() {}

  public static abstract class BindsModule {

    private BindsModule() {}

    /**
     * The view model is exposed under the ViewModel type. This method has no body here.
     */
    public abstract ViewModel binds(MeterEntryDetailViewModel viewModel);
  }

  public static final class KeyModule {

    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
