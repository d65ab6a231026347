/*
 * Registers EquipmentWatchersViewModel with Hilt's view model lookup through two modules.
 * BindsModule, in the view model component, binds the instance into a ViewModel map keyed by
 * class. KeyModule, in the activity-retained component, adds the same class key to a key set that
 * lists which view models Hilt can create.
 */
package com.norletix.go_app.view_models.equipment.detail.watchers;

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

public final class EquipmentWatchersViewModel_HiltModules {
  private EquipmentWatchersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentWatchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentWatchersViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentWatchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean itself is unused; the map entry exists only to record the key.
      return true;
    }
  }
}
