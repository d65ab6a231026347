/*
 * Registers ShortcutsViewModel with Hilt in two halves: KeyModule adds its class key to the set of
 * Hilt view models, and BindsModule maps that same key to the ShortcutsViewModel instance as a
 * ViewModel.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts;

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

public final class ShortcutsViewModel_HiltModules {
  /**
   * Private so the holder is never instantiated; it only groups the nested modules.
   */
  private ShortcutsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShortcutsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters to Hilt; the boolean value carries no meaning.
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
    @LazyClassKey(ShortcutsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShortcutsViewModel vm);
  }
}
