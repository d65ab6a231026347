/*
 * Registers OfflineInspectionsSettingsViewModel in Hilt's view-model multibinding through two
 * nested modules that share one lazy class key. BindsModule, installed in the view-model
 * component, maps that key to the injected instance. KeyModule, installed in the activity-retained
 * component, adds the key to the key set.
 */
package com.norletix.go_app.features.settings.offline_inspections;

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

public final class OfflineInspectionsSettingsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private OfflineInspectionsSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfflineInspectionsSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OfflineInspectionsSettingsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfflineInspectionsSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
