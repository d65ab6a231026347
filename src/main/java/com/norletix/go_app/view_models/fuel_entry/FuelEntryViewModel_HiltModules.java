/*
 * Registers FuelEntryViewModel with Hilt's view model lookup through two Dagger modules. One binds
 * the concrete type into the ViewModel map of each ViewModelComponent. The other adds the same
 * class key to the key set held by the ActivityRetainedComponent.
 */
package com.norletix.go_app.view_models.fuel_entry;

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

public final class FuelEntryViewModel_HiltModules {
  private FuelEntryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FuelEntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FuelEntryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is only the entry's value. The key is what places the class in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FuelEntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
