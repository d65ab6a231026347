/*
 * Registers WorkOrdersTabViewModel with Hilt's view model lookup. KeyModule runs in the
 * activity-retained component and puts the class key into the key set with a constant true value.
 * BindsModule runs in the view model component and maps that same key to the concrete instance as
 * a ViewModel. The matching LazyClassKey on both halves ties the key-set entry to its binding.
 */
package com.norletix.go_app.view_models.work_order.tab;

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

public final class WorkOrdersTabViewModel_HiltModules {
  private WorkOrdersTabViewModel_HiltModules() {
  }

  /**
   * Contributes the key of {@link WorkOrdersTabViewModel} to the set of view model keys.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrdersTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds {@link WorkOrdersTabViewModel} into the view model map under its key.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrdersTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrdersTabViewModel vm);
  }
}
