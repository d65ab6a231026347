/*
 * Registers LastKnownLocationViewModel with Hilt's view model support through two modules.
 * BindsModule, installed in the view model component, adds the view model to a map keyed by its
 * class. KeyModule, installed in the activity-retained component, adds the same class key to a key
 * set with the value true. The private constructors stop instantiation.
 */
package com.norletix.go_app.features.last_known_location;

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

public final class LastKnownLocationViewModel_HiltModules {
  private LastKnownLocationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LastKnownLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LastKnownLocationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LastKnownLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
