/*
 * Registers PartListFilterViewModel with Hilt's view-model lookup using two Dagger modules nested
 * in a holder class with a private constructor.
 */
package com.norletix.go_app.view_models.parts;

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

public final class PartListFilterViewModel_HiltModules {
  private PartListFilterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model, keyed lazily by its class, into the ViewModel map of
     * ViewModelComponent, so a lookup by that class returns it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PartListFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartListFilterViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Enters the class into the KeySet map of ActivityRetainedComponent. Only the key is used, and
     * the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PartListFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
