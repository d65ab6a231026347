/*
 * Registers LifoFifoWorkOrderSubLineItemFormScreenViewModel with Hilt through two modules, which
 * must use the same class key.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method;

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

public final class LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules {
  private LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Installed in the ViewModelComponent, this puts the view model into the Hilt view model map
     * keyed by its class, so Hilt can build it on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LifoFifoWorkOrderSubLineItemFormScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LifoFifoWorkOrderSubLineItemFormScreenViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key-set entry in the ActivityRetainedComponent marks the class as a Hilt view model;
     * only the key matters, since the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LifoFifoWorkOrderSubLineItemFormScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
