/*
 * Registers EquipmentNavModel with Hilt's view-model support through two Dagger modules.
 * BindsModule, installed in the view-model component, maps the model's class key to the model
 * itself. KeyModule, installed in the activity-retained component, adds the same class key to the
 * key set, so both modules must use the same key class.
 */
package com.norletix.go_app.features.equipment;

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

public final class EquipmentNavModel_HiltModules {
  private EquipmentNavModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentNavModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentNavModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentNavModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the EquipmentNavModel entry in the key-set map is always present.
      return true;
    }
  }
}
