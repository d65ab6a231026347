package com.norletix.go_app.features.tires.presentation.form;

import androidx.lifecycle.ViewModel;

/**
 * Container only: the private constructor blocks instances, and the nested modules declare the
 * view model's binding and key.
 */
public final class TireFormScreenViewModel_HiltModules {
  private TireFormScreenViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TireFormScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
