/*
 * Registers UniversalSearchViewModel with Hilt through two modules. BindsModule puts the view
 * model into the ViewModelComponent map qualified by HiltViewModelMap. KeyModule adds the same
 * class key with the value true to the ActivityRetainedComponent key set. Both use LazyClassKey,
 * so the map key is the class name string rather than a loaded Class object.
 */
package com.norletix.go_app.view_models.universal_search;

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

public final class UniversalSearchViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; only the nested modules carry bindings.
   */
  private UniversalSearchViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UniversalSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UniversalSearchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UniversalSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the key set is read for its keys, so the value carries no
      // information.
      return true;
    }
  }
}
