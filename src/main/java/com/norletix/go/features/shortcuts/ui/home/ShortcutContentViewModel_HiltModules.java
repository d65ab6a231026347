/*
 * Registers ShortcutContentViewModel with Hilt's view-model lookup through two map entries under
 * one class key. BindsModule, installed in ViewModelComponent, maps the key to the injected
 * instance as a ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the same key
 * with the value true to a key set, so the key is available without constructing the view model.
 */
package com.norletix.go.features.shortcuts.ui.home;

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

public final class ShortcutContentViewModel_HiltModules {
  private ShortcutContentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShortcutContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShortcutContentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShortcutContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
