/*
 * Registers WorkOrderDetailViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, places the view model in the ViewModel map. KeyModule, in
 * ActivityRetainedComponent, adds the same class to the key set with the value true. Both rely on
 * LazyClassKey with the same class, so the entries match.
 */
package com.norletix.go_app.view_models.work_order.detail;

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

public final class WorkOrderDetailViewModel_HiltModules {
  /**
   * The private constructor blocks outside instantiation; the class only groups the nested
   * modules.
   */
  private WorkOrderDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrderDetailViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
