/*
 * Registers TirePositionSelectorScreenViewModel with Hilt's view model lookup through two map
 * entries keyed by the same class. BindsModule, installed in the ViewModelComponent, maps that key
 * to the view model instance. KeyModule, installed in the ActivityRetainedComponent, adds the key
 * to the HiltViewModelMap key set.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector;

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

public final class TirePositionSelectorScreenViewModel_HiltModules {
  /**
   * The private constructor leaves the class as a holder that only groups the two nested modules.
   */
  private TirePositionSelectorScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TirePositionSelectorScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TirePositionSelectorScreenViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TirePositionSelectorScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
