/*
 * Registers EquipmentListViewModel with Hilt's view model lookup through two map contributions
 * under the same LazyClassKey. BindsModule, installed in ViewModelComponent, maps the key to the
 * injected view model typed as ViewModel. KeyModule, installed in ActivityRetainedComponent, puts
 * the same key into the key set with the value true, which tells the lookup that this class can be
 * served.
 */
package com.norletix.go_app.features.equipment.list.presentation;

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

public final class EquipmentListViewModel_HiltModules {
  private EquipmentListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is a constant.
      return true;
    }
  }
}
