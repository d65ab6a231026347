/*
 * Registers WarrantyViewModel with Hilt's view-model lookup in two parts. KeyModule adds its class
 * key to the activity-retained key set, and BindsModule maps that same key to the instance as a
 * ViewModel in the view-model component.
 */
package com.norletix.go_app.features.warranties.view.list;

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

public final class WarrantyViewModel_HiltModules {
  private WarrantyViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WarrantyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the key's presence in the set carries meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WarrantyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WarrantyViewModel vm);
  }
}
