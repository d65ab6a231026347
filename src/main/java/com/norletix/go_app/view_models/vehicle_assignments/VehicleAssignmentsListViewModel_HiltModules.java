/*
 * Registers VehicleAssignmentsListViewModel with Hilt's view model support through two map
 * contributions, both keyed by the view model class. KeyModule, in the activity-retained
 * component, adds the class to Hilt's set of view model keys. BindsModule, in the view model
 * component, maps that key to the built instance typed as ViewModel.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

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

public final class VehicleAssignmentsListViewModel_HiltModules {
  private VehicleAssignmentsListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleAssignmentsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleAssignmentsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleAssignmentsListViewModel vm);
  }
}
