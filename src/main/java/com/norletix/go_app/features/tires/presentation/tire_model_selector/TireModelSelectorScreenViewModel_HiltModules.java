package com.norletix.go_app.features.tires.presentation.tire_model_selector;

import androidx.lifecycle.ViewModel;

/**
 * Container only: the private constructor blocks instances, and the nested modules declare the
 * selector view model's binding and key.
 */
public final class TireModelSelectorScreenViewModel_HiltModules {
  private TireModelSelectorScreenViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TireModelSelectorScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
