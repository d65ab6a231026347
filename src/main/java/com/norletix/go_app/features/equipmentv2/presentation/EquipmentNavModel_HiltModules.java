package com.norletix.go_app.features.equipmentv2.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EquipmentNavModel_HiltModules {
  private EquipmentNavModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, so renaming or moving the class
     * changes both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.equipmentv2.presentation.EquipmentNavModel")
    public abstract ViewModel binds(EquipmentNavModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same fully qualified name to the string key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.equipmentv2.presentation.EquipmentNavModel";
    }
  }
}
