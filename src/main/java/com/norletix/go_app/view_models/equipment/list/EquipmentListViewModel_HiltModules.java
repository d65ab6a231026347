package com.norletix.go_app.view_models.equipment.list;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide() returns and the class's full name.
     * Renaming or moving EquipmentListViewModel means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.equipment.list.EquipmentListViewModel")
    public abstract ViewModel binds(EquipmentListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.view_models.equipment.list.EquipmentListViewModel";
    }
  }
}
