/*
 * Registers LaborWorkOrderSubLineItemFormViewModel with Hilt in two places. BindsModule is
 * installed in the ViewModelComponent and puts the view model into the Hilt view model map under
 * its class key. KeyModule is installed in the ActivityRetainedComponent and adds the same class
 * key, with the value true, to the key set. That key set is how Hilt knows this class is one of
 * its view models.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor;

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

public final class LaborWorkOrderSubLineItemFormViewModel_HiltModules {
  private LaborWorkOrderSubLineItemFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LaborWorkOrderSubLineItemFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LaborWorkOrderSubLineItemFormViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LaborWorkOrderSubLineItemFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
