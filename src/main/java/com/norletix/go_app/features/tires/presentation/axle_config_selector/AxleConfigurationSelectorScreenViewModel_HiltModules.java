package com.norletix.go_app.features.tires.presentation.axle_config_selector;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AxleConfigurationSelectorScreenViewModel_HiltModules {
  // Holds only the nested modules and cannot be instantiated.
  private AxleConfigurationSelectorScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the ViewModel type. It is abstract and is never called here.
     */
    public abstract ViewModel binds(AxleConfigurationSelectorScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; ProvideFactory forwards to this method.
     */
    public static boolean provide() {
      return true;
    }
  }
}
