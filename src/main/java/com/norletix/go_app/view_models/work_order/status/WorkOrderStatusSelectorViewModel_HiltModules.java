/*
 * Registers WorkOrderStatusSelectorViewModel for Hilt's view model lookup using one class key in
 * two places. BindsModule maps the key to the instance as a ViewModel within the view model
 * component. KeyModule records the key in the key set within the activity-retained component.
 */
package com.norletix.go_app.view_models.work_order.status;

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

public final class WorkOrderStatusSelectorViewModel_HiltModules {
  private WorkOrderStatusSelectorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrderStatusSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrderStatusSelectorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrderStatusSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters to the key set; the value is the constant true.
      return true;
    }
  }
}
