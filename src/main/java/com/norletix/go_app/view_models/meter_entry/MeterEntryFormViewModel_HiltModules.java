package com.norletix.go_app.view_models.meter_entry;

import androidx.lifecycle.ViewModel;

public final class MeterEntryFormViewModel_HiltModules {

  private MeterEntryFormViewModel_HiltModules() {}

  public static abstract class BindsModule {

    private BindsModule() {}

    /**
     * The view model is exposed under the ViewModel type. This method has no body here.
     */
    public abstract ViewModel binds(MeterEntryFormViewModel viewModel);
  }

  public static final class KeyModule {

    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
