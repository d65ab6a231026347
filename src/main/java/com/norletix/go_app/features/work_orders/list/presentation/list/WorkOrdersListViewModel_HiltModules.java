/*
 * Registers WorkOrdersListViewModel with Hilt's view-model map in two halves. KeyModule is
 * installed in the activity-retained component and adds a true flag to the key set under the view
 * model's class key. BindsModule is installed in the view-model component and binds the concrete
 * view model as a ViewModel under that same key.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list;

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

public final class WorkOrdersListViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the outer class only groups the two nested modules.
   */
  private WorkOrdersListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrdersListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters for the key set, so true just marks that the key is present.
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
    @LazyClassKey(WorkOrdersListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrdersListViewModel workOrdersListViewModel);
  }
}
