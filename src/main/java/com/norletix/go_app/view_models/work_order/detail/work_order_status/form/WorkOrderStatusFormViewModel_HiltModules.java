/*
 * Registers WorkOrderStatusFormViewModel with Hilt's view model lookup. BindsModule maps the view
 * model by its class inside the view model component. KeyModule adds that class key to the key set
 * held by the activity-retained component, marking the class as an injectable view model.
 */
package com.norletix.go_app.view_models.work_order.detail.work_order_status.form;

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

public final class WorkOrderStatusFormViewModel_HiltModules {
  private WorkOrderStatusFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrderStatusFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrderStatusFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrderStatusFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the returned true carries no further information.
      return true;
    }
  }
}
