/*
 * Registers AssetSelectorViewModel with Hilt's view model lookup through two nested Dagger
 * modules. KeyModule, in ActivityRetainedComponent, adds a class-keyed entry to the
 * HiltViewModelMap key set, marking the class as one Hilt can create. BindsModule, in
 * ViewModelComponent, maps the same key to the ViewModel that Dagger builds, so both must use the
 * same class key.
 */
package com.norletix.go_app.features.selectors.assets;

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

public final class AssetSelectorViewModel_HiltModules {
  private AssetSelectorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence in the key set matters; the value itself carries no other
      // meaning.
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
    @LazyClassKey(AssetSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssetSelectorViewModel vm);
  }
}
