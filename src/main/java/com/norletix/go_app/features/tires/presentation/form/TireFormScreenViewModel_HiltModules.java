/*
 * Registers TireFormScreenViewModel with Hilt's view model lookup through two modules.
 * BindsModule, in the view model component, maps the class key to the view model itself so it is
 * built on demand. KeyModule, in the activity-retained component, puts the same class key into a
 * key set, marking this view model as available.
 */
package com.norletix.go_app.features.tires.presentation.form;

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

public final class TireFormScreenViewModel_HiltModules {
  private TireFormScreenViewModel_HiltModules() {}

  /**
   * Binds adds no object of its own; it exposes the injectable view model under the ViewModel
   * type.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(TireFormScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TireFormScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The true value carries no data; only the key's presence in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TireFormScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
