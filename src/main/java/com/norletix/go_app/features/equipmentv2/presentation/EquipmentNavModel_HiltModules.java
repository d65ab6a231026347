/*
 * Registers EquipmentNavModel with Hilt's ViewModel support in two parts. BindsModule, installed
 * in the ViewModel component, puts the model into a ViewModel map keyed lazily by its class.
 * KeyModule, installed in the activity-retained component, adds an entry under the same class key
 * to the key set. The two modules need to stay in step, using the same class key.
 */
package com.norletix.go_app.features.equipmentv2.presentation;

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

public final class EquipmentNavModel_HiltModules {
  private EquipmentNavModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentNavModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentNavModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentNavModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant; the contribution differs from its siblings only by its class key.
      return true;
    }
  }
}
