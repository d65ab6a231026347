/*
 * Registers WorkOrderWatchersViewModel with Hilt's view model lookup in two halves. BindsModule
 * puts the view model into a map keyed by its class inside the view model component. KeyModule
 * puts the same class key into a key set in the activity-retained component, so the longer-lived
 * component can tell which classes are injectable view models.
 */
package com.norletix.go_app.view_models.work_order.detail.watchers;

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

public final class WorkOrderWatchersViewModel_HiltModules {
  private WorkOrderWatchersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkOrderWatchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkOrderWatchersViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkOrderWatchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the presence of the key in the set matters.
      return true;
    }
  }
}
