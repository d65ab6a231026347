/*
 * Registers LastKnownLocationViewModel with Hilt's view-model lookup. Two Dagger modules are
 * nested in a holder class that has a private constructor.
 */
package com.norletix.go_app.view_models.last_known_location;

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

public final class LastKnownLocationViewModel_HiltModules {
  private LastKnownLocationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map of ViewModelComponent under its class key, which
     * is resolved lazily. This lets a lookup by class reach its instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LastKnownLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LastKnownLocationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the class into the KeySet map of ActivityRetainedComponent. The key is what counts
     * here, and the value returned is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LastKnownLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
