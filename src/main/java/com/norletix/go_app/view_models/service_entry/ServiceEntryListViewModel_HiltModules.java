/*
 * Registers ServiceEntryListViewModel with Hilt's view model lookup through two Dagger modules,
 * both keyed by the view model class. BindsModule is installed in ViewModelComponent and maps that
 * class key to the view model as a ViewModel. KeyModule is installed in ActivityRetainedComponent
 * and puts the same class key into the key set with the value true.
 */
package com.norletix.go_app.view_models.service_entry;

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

public final class ServiceEntryListViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated outside itself; only
   * its nested modules matter.
   */
  private ServiceEntryListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceEntryListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceEntryListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceEntryListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
