/*
 * Registers CustomizeShortcutsViewModel with Hilt's view-model lookup through two map entries
 * under the same class key. BindsModule, installed in ViewModelComponent, maps the key to the
 * injected instance typed as ViewModel. KeyModule, installed in ActivityRetainedComponent, puts
 * the key with the value true into a key set, which lets the key be listed without building the
 * view model.
 */
package com.norletix.go.features.shortcuts.ui.customize;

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

public final class CustomizeShortcutsViewModel_HiltModules {
  private CustomizeShortcutsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomizeShortcutsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CustomizeShortcutsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomizeShortcutsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
