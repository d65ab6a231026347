package com.norletix.go_app.features.vehiclesv2.presentation.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Never instantiated; only the nested modules are used.
 */
public final class VehicleListViewModel_HiltModules {
  private VehicleListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule string must both equal this class's fully qualified name; a
     * rename or move has to update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.vehiclesv2.presentation.list.VehicleListViewModel")
    public abstract ViewModel binds(VehicleListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.vehiclesv2.presentation.list.VehicleListViewModel";
    }
  }
}
