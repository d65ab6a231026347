/*
 * Registers EquipmentDetailViewModel in two halves. BindsModule, installed in the view model
 * component, binds the concrete view model as a ViewModel into a map keyed by its class.
 * KeyModule, installed in the activity-retained component, adds that class key with the value true
 * to a key set.
 */
package com.norletix.go_app.view_models.equipment.detail;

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

public final class EquipmentDetailViewModel_HiltModules {
  private EquipmentDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used; true is a fixed marker value.
      return true;
    }
  }
}
