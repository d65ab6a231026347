/*
 * Registers WorkOrdersListViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule is installed in the activity-retained component and adds the class to the view model
 * key set. BindsModule is installed in the view model component and maps that same class key to
 * the ViewModel instance. Both must carry the same LazyClassKey, or a key listed in the set has no
 * binding to resolve.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list;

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

public final class WorkOrdersListViewModel_HiltModules {
  private WorkOrdersListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrdersListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrdersListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrdersListViewModel vm);
  }
}
