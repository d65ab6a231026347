/*
 * Makes PartListViewModel obtainable through Hilt. BindsModule puts the instance into the view
 * model map under its class key, and KeyModule records that same key in the key set, so both
 * annotations must name the same class.
 */
package com.norletix.go_app.features.partsv2.presentation.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

/**
 * A generated module to teach Dagger Hilt how to create a {@link PartListViewModel}.
 */
public final class PartListViewModel_HiltModules {
  private PartListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * With Binds no body is needed: the parameter's own binding supplies the object, which is
     * exposed in the map as a plain ViewModel keyed by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PartListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartListViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
