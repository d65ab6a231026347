package com.norletix.go_app.view_models.shop_directory.detail.msi_info;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the nested modules. The private constructor keeps it from being instantiated.
 */
public final class ShopMsiInfoViewModel_HiltModules {
  private ShopMsiInfoViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and carries no other data.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShopMsiInfoViewModel vm);
  }
}
