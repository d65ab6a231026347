/*
 * Registers ShopServiceInstructionsViewModel for Hilt's view-model lookup using two Dagger modules
 * keyed by the same class. KeyModule, in the activity-retained component, contributes the class to
 * the key set. BindsModule, in the view-model component, maps that key to the view model as a
 * ViewModel, so both entries must use the same class key.
 */
package com.norletix.go_app.view_models.shop_directory.instructions;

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

public final class ShopServiceInstructionsViewModel_HiltModules {
  /**
   * Only nests the two modules, so it has no instances.
   */
  private ShopServiceInstructionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopServiceInstructionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; true is a placeholder value.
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
    @LazyClassKey(ShopServiceInstructionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopServiceInstructionsViewModel vm);
  }
}
