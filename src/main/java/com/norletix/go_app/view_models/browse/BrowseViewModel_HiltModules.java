/*
 * Registers BrowseViewModel with Hilt's view-model lookup through two modules installed in
 * different components. BindsModule adds the view model, keyed by its class, to a ViewModel map in
 * ViewModelComponent. KeyModule adds the same class key to a key set in ActivityRetainedComponent.
 * Both keys must name the same class for the entry to be found.
 */
package com.norletix.go_app.view_models.browse;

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

public final class BrowseViewModel_HiltModules {
  private BrowseViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BrowseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrowseViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value itself carries no data. What matters is that an entry exists for this
     * class key in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrowseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
