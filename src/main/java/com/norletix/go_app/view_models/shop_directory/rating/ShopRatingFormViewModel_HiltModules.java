package com.norletix.go_app.view_models.shop_directory.rating;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the nested modules. The private constructor keeps it from being instantiated.
 */
public final class ShopRatingFormViewModel_HiltModules {
  private ShopRatingFormViewModel_HiltModules() {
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

    public abstract ViewModel binds(ShopRatingFormViewModel vm);
  }
}
