/*
 * Registers NotificationsSettingsViewModel with Hilt's view-model lookup in two parts, both keyed
 * by the view model's class. A key-set entry is installed at activity-retained scope and marks the
 * class as injectable. An assisted-map binding at view-model scope maps the same class to its
 * Factory. Through that factory the caller supplies the schema use case when the view model is
 * created.
 */
package com.norletix.go.features.notifications.presentation.settings;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NotificationsSettingsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NotificationsSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(NotificationsSettingsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(NotificationsSettingsViewModel.Factory factory);

    private BindsModule() {
    }
  }

  private NotificationsSettingsViewModel_HiltModules() {
  }
}
