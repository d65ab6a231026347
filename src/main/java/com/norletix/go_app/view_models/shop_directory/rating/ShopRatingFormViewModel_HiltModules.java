/*
 * Registers ShopRatingFormViewModel for Hilt's view-model lookup through two Dagger modules
 * sharing one class key. KeyModule, in the activity-retained component, adds the class to the key
 * set. BindsModule, in the view-model component, maps the same key to the view model as a
 * ViewModel, so the keys must stay matched.
 */
package com.norletix.go_app.view_models.shop_directory.rating;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class ShopRatingFormViewModel_HiltModules {
  /**
   * Serves only as a holder for the nested modules.
   */
  private ShopRatingFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopRatingFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant placeholder; only the key's presence in the set matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopRatingFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopRatingFormViewModel vm);
  }
}
