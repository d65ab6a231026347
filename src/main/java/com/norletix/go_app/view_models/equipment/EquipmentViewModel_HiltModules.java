/*
 * Registers EquipmentViewModel in two halves. BindsModule, in the view model component, binds the
 * concrete view model as a ViewModel into a map keyed by its class. KeyModule, in the
 * activity-retained component, contributes the same class key with the value true to a key set.
 */
package com.norletix.go_app.view_models.equipment;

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

public final class EquipmentViewModel_HiltModules {
  private EquipmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is a marker; only the key's presence counts.
      return true;
    }
  }
}
