/*
 * Registers TabViewModel with Hilt's view model lookup through two map bindings keyed by its
 * class. BindsModule in ViewModelComponent maps the key to the view model instance. KeyModule in
 * ActivityRetainedComponent maps the same key to true in the key set, marking the class as
 * injectable.
 */
package com.norletix.go_app.view_models.tab;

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

public final class TabViewModel_HiltModules {
  private TabViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TabViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
