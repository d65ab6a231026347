/*
 * Registers WorkOrdersNavViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule is installed in ViewModelComponent and puts the view model into a map keyed by its
 * class. KeyModule is installed in ActivityRetainedComponent and adds the same class key to a key
 * set.
 */
package com.norletix.go_app.features.work_ordersv2;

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

public final class WorkOrdersNavViewModel_HiltModules {
  /**
   * The private constructor stops this holder of nested modules from being instantiated.
   */
  private WorkOrdersNavViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrdersNavViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrdersNavViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrdersNavViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry only marks the class key as present in the key set.
      return true;
    }
  }
}
