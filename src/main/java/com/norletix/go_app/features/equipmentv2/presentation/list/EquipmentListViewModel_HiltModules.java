package com.norletix.go_app.features.equipmentv2.presentation.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EquipmentListViewModel_HiltModules {
  private EquipmentListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must equal the one KeyModule provides, so moving or renaming the class means
     * changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListViewModel")
    public abstract ViewModel binds(EquipmentListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same fully qualified name to the key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListViewModel";
    }
  }
}
