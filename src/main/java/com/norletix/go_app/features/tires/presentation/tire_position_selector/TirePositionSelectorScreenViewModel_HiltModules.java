package com.norletix.go_app.features.tires.presentation.tire_position_selector;

import androidx.lifecycle.ViewModel;

public final class TirePositionSelectorScreenViewModel_HiltModules {
  private TirePositionSelectorScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that exposes the view model under the plain ViewModel type.
     */
    public abstract ViewModel binds(TirePositionSelectorScreenViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; ProvideFactory takes its value from here.
     */
    public static boolean provide() {
      return true;
    }
  }
}
