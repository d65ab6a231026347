/*
 * Registers LoginNavViewModel with Hilt in two parts. BindsModule, installed in the view-model
 * component, binds the view model as a ViewModel into a map keyed by its class. KeyModule,
 * installed in the activity-retained component, adds the same class key, with the value true, to
 * Hilt's view-model key set.
 */
package com.norletix.go_app.features.login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;

public final class LoginNavViewModel_HiltModules {
  /**
   * Private so the class only groups the two nested modules and is never instantiated.
   */
  private LoginNavViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginNavViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginNavViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginNavViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
