/*
 * Registers PartLocationDetailViewModel with Hilt's view-model lookup, keyed by its class.
 * BindsModule, installed in ViewModelComponent, binds the view model into a map of ViewModel.
 * KeyModule, installed in ActivityRetainedComponent, adds the same key to the key set. The two
 * modules live in different components but must use the same class key to refer to one view model.
 */
package com.norletix.go_app.features.parts.part_location_detail;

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

public final class PartLocationDetailViewModel_HiltModules {
  private PartLocationDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PartLocationDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartLocationDetailViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartLocationDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; only the key's presence in the set is used here.
      return true;
    }
  }
}
