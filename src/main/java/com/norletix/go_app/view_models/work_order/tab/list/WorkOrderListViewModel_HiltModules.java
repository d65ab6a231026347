package com.norletix.go_app.view_models.work_order.tab.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkOrderListViewModel_HiltModules {
  private WorkOrderListViewModel_HiltModules() {
  }

  /**
   * Contributes the key of {@link WorkOrderListViewModel} to the set of view model keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept in sync with the @StringKey below; a mismatch would leave this key in the set with no
      // map entry behind it.
      return "com.norletix.go_app.view_models.work_order.tab.list.WorkOrderListViewModel";
    }
  }

  /**
   * Binds {@link WorkOrderListViewModel} into the view model map under its key.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.work_order.tab.list.WorkOrderListViewModel")
    public abstract ViewModel binds(WorkOrderListViewModel vm);
  }
}
