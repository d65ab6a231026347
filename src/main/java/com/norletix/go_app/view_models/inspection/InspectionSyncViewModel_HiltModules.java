/*
 * Registers InspectionSyncViewModel with Hilt's view-model lookup through two Dagger modules
 * nested in a holder class that has a private constructor and cannot be instantiated.
 */
package com.norletix.go_app.view_models.inspection;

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

public final class InspectionSyncViewModel_HiltModules {
  private InspectionSyncViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map in ViewModelComponent, keyed lazily by its class. A
     * request for that class then yields the instance built through its binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InspectionSyncViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InspectionSyncViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set installed in ActivityRetainedComponent. Only the key matters
     * in this map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InspectionSyncViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
