/*
 * Registers WorkOrderListViewModel with Hilt's view model lookup. KeyModule, installed in the
 * activity-retained component, contributes the class key to the key set with a constant true
 * value. BindsModule, installed in the view model component, maps the same key to the concrete
 * instance typed as ViewModel. Both halves share the same LazyClassKey so that lookups by class
 * find a binding.
 */
package com.norletix.go_app.view_models.work_order.tab.list;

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

public final class WorkOrderListViewModel_HiltModules {
  private WorkOrderListViewModel_HiltModules() {
  }

  /**
   * Contributes the key of {@link WorkOrderListViewModel} to the set of view model keys.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrderListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds {@link WorkOrderListViewModel} into the view model map under its key.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrderListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrderListViewModel vm);
  }
}
