package com.norletix.go_app.features.vehiclesv2.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehiclesNavViewModel_HiltModules {
  private VehiclesNavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the class's fully qualified name, the same string KeyModule.provide()
     * returns; a rename or move must update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.vehiclesv2.presentation.VehiclesNavViewModel")
    public abstract ViewModel binds(VehiclesNavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.vehiclesv2.presentation.VehiclesNavViewModel";
    }
  }
}
