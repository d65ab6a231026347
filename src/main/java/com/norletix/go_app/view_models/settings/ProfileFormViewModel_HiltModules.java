/*
 * Registers ProfileFormViewModel with Hilt. BindsModule binds it as a ViewModel in the
 * HiltViewModelMap-qualified map of ViewModelComponent, keyed by class name without loading the
 * class. KeyModule adds the matching key, with value true, to the key set in
 * ActivityRetainedComponent.
 */
package com.norletix.go_app.view_models.settings;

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

public final class ProfileFormViewModel_HiltModules {
  private ProfileFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The private constructor keeps the module from being instantiated or subclassed outside
     * ProfileFormViewModel_HiltModules.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
