/*
 * Registers ViewAllShortcutsViewModel with Hilt through two Dagger modules. BindsModule is
 * installed in ViewModelComponent and adds the view model as a ViewModel to a map keyed lazily by
 * its class. KeyModule is installed in ActivityRetainedComponent and adds true under the same key
 * to the key set. The private constructors keep all three classes from being instantiated by
 * outside code.
 */
package com.norletix.go.features.shortcuts.ui.viewAll;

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

public final class ViewAllShortcutsViewModel_HiltModules {
  private ViewAllShortcutsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewAllShortcutsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewAllShortcutsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewAllShortcutsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; what this binding contributes is the key's entry in the key
      // set.
      return true;
    }
  }
}
