package com.norletix.go_app.features.work_ordersv2.presentation.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the list view model with Hilt under its fully qualified class name.
 */
public final class WorkOrdersListViewModel_HiltModules {
  private WorkOrdersListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on BindsModule.binds. A renamed or moved view model
      // class needs both strings changed together.
      return "com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListViewModel")
    public abstract ViewModel binds(WorkOrdersListViewModel vm);
  }
}
