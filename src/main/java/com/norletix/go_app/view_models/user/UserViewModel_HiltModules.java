/*
 * Registers UserViewModel with Hilt through two modules. BindsModule binds the view model into the
 * HiltViewModelMap map inside ViewModelComponent. KeyModule puts the same class key into the
 * ActivityRetainedComponent key set. Both entries are keyed by class name string through
 * LazyClassKey, so the two must name the same class.
 */
package com.norletix.go_app.view_models.user;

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

public final class UserViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being instantiated.
   */
  private UserViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters here; true is a fixed placeholder value.
      return true;
    }
  }
}
