/*
 * Registers StaticWorkOrderSubLineItemFormViewModel for Hilt's view model lookup through two
 * modules that share the same class key. BindsModule, in the view model component, exposes the
 * instance as a ViewModel map entry. KeyModule, in the activity-retained component, puts the same
 * key into the key set with the value true.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method;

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

public final class StaticWorkOrderSubLineItemFormViewModel_HiltModules {
  private StaticWorkOrderSubLineItemFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StaticWorkOrderSubLineItemFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StaticWorkOrderSubLineItemFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StaticWorkOrderSubLineItemFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
