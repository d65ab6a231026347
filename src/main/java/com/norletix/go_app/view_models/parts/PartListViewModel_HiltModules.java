/*
 * Registers PartListViewModel with Hilt's view-model lookup through two Dagger modules nested in a
 * holder class that has a private constructor.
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

public final class PartListViewModel_HiltModules {
  private PartListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map of ViewModelComponent under a lazy class key, so
     * a lookup by class returns it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PartListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the KeySet map of ActivityRetainedComponent. The map uses only the key,
     * and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PartListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
