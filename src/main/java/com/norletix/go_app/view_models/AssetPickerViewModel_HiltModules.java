/*
 * Registers AssetPickerViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in ViewModelComponent, adds the view model to a map of ViewModel bindings keyed by its
 * class; KeyModule, installed in ActivityRetainedComponent, adds the same class key with the value
 * true to the key set. The outer class and both modules have private constructors and hold no
 * state.
 */
package com.norletix.go_app.view_models;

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

public final class AssetPickerViewModel_HiltModules {
  private AssetPickerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssetPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssetPickerViewModel assetPickerViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
