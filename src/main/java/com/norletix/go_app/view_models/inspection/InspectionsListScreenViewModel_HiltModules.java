/*
 * Registers InspectionsListScreenViewModel with Hilt's view model lookup. KeyModule, installed in
 * the activity-retained component, adds the class key to the key set. BindsModule, installed in
 * the view model component, maps that key to the concrete instance typed as ViewModel. The outer
 * class and both modules have private constructors and only serve as holders.
 */
package com.norletix.go_app.view_models.inspection;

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

public final class InspectionsListScreenViewModel_HiltModules {
  private InspectionsListScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InspectionsListScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value itself is never consulted.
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
    @LazyClassKey(InspectionsListScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InspectionsListScreenViewModel vm);
  }
}
