/*
 * Registers AverageUnitCostWorkOrderSubLineItemFormScreenViewModel with Hilt's view model lookup.
 * BindsModule maps the view model by its class inside the view model component, where its
 * dependencies are resolved. KeyModule adds the same class key to a key set in the
 * activity-retained component, so that component knows the class is an injectable view model.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules {
  private AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AverageUnitCostWorkOrderSubLineItemFormScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a marker only. Returning true records the key; no caller is shown reading
      // the value.
      return true;
    }
  }
}
