/*
 * Registers CategorizationSelectorViewModel with Hilt's view model lookup in two halves.
 * BindsModule, installed in ViewModelComponent, puts the view model into the ViewModel map.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class to the key set with the
 * value true. Both use LazyClassKey with the same class, so the two entries line up.
 */
package com.norletix.go_app.view_models.vmrs;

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

public final class CategorizationSelectorViewModel_HiltModules {
  /**
   * The private constructor blocks outside instantiation; the class only groups the nested
   * modules.
   */
  private CategorizationSelectorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CategorizationSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CategorizationSelectorViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CategorizationSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
