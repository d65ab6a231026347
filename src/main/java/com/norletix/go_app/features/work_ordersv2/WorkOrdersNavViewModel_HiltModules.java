package com.norletix.go_app.features.work_ordersv2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkOrdersNavViewModel_HiltModules {
  private WorkOrdersNavViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule adds to the key set. Renaming the class means
     * changing both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.work_ordersv2.WorkOrdersNavViewModel")
    public abstract ViewModel binds(WorkOrdersNavViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.work_ordersv2.WorkOrdersNavViewModel";
    }
  }
}
