/*
 * Registers WorkOrdersNavViewModel with Hilt's view-model lookup in two parts. BindsModule adds
 * the instance to the ViewModel map in the ViewModelComponent. KeyModule adds the same class key
 * with a true value to the key set in the ActivityRetainedComponent. The outer class has a private
 * constructor and only groups the two modules, so Hilt needs both entries under one key.
 */
package com.norletix.go_app.features.work_orders;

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

public final class WorkOrdersNavViewModel_HiltModules {
  private WorkOrdersNavViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry. LazyClassKey keys the entry by the
     * class's name, matching the name string held by the LazyMapKey holder.
     */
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

    /**
     * The true value is a marker; the key's presence in the key set is what registers the view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WorkOrdersNavViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
