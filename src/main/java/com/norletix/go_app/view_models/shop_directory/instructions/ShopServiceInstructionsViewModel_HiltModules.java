package com.norletix.go_app.view_models.shop_directory.instructions;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the nested modules. The private constructor keeps it from being instantiated.
 */
public final class ShopServiceInstructionsViewModel_HiltModules {
  private ShopServiceInstructionsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, whatever state the app is in.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShopServiceInstructionsViewModel vm);
  }
}
