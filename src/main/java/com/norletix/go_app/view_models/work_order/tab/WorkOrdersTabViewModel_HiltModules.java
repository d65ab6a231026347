package com.norletix.go_app.view_models.work_order.tab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkOrdersTabViewModel_HiltModules {
  private WorkOrdersTabViewModel_HiltModules() {
  }

  /**
   * Contributes the key of {@link WorkOrdersTabViewModel} to the set of view model keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the @StringKey on binds; renaming or moving the class
      // means updating both.
      return "com.norletix.go_app.view_models.work_order.tab.WorkOrdersTabViewModel";
    }
  }

  /**
   * Binds {@link WorkOrdersTabViewModel} into the view model map under its key.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel in the string-keyed map, so lookups go by class
     * name rather than by type.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.work_order.tab.WorkOrdersTabViewModel")
    public abstract ViewModel binds(WorkOrdersTabViewModel vm);
  }
}
