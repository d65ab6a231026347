package com.norletix.go_app.features.tires.presentation.list;

import androidx.lifecycle.ViewModel;

/**
 * Container only: the private constructor prevents instances, and the nested modules declare this
 * view model's binding and map key.
 */
public final class InstalledTiresScreenViewModel_HiltModules {
  private InstalledTiresScreenViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(InstalledTiresScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
