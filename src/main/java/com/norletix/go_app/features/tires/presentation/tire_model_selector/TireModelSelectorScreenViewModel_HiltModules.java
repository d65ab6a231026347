/*
 * Registers TireModelSelectorScreenViewModel with Hilt's view model lookup through two modules.
 * BindsModule, in the view model component, maps the class key to the view model so it is
 * constructed when asked for. KeyModule, in the activity-retained component, adds the same class
 * key with a true marker to the key set that records which view models exist.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector;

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

public final class TireModelSelectorScreenViewModel_HiltModules {
  private TireModelSelectorScreenViewModel_HiltModules() {}

  /**
   * The binding is abstract: it only exposes the injectable view model as a ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(TireModelSelectorScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TireModelSelectorScreenViewModel vm);
  }

  /**
   * This key must stay equal to BindsModule's, or the two entries would name different classes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The boolean carries no meaning beyond marking the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TireModelSelectorScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
