/*
 * Registers EquipmentListViewModel with Hilt's ViewModel support. BindsModule, installed in the
 * ViewModel component, binds the model into a ViewModel map under a lazy class key. KeyModule,
 * installed in the activity-retained component, contributes an entry under that same key to the
 * key set. Renaming or moving the view model means updating both keys together.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list;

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

public final class EquipmentListViewModel_HiltModules {
  private EquipmentListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant, so each contribution differs only by its class key.
      return true;
    }
  }
}
