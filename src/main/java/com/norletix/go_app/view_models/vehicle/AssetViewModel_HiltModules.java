/*
 * Registers AssetViewModel with Hilt. BindsModule adds it to the ViewModelComponent map qualified
 * by HiltViewModelMap. KeyModule adds a true entry under the same class key to the
 * ActivityRetainedComponent key set. LazyClassKey keys both entries by the class name string, so
 * no Class object has to be loaded for the key.
 */
package com.norletix.go_app.view_models.vehicle;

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

public final class AssetViewModel_HiltModules {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private AssetViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssetViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant placeholder: the key set is consulted only for which keys it holds.
      return true;
    }
  }
}
