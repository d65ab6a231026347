/*
 * Registers NotificationsInboxScreenViewModel with Hilt through two map contributions. BindsModule
 * is installed in ViewModelComponent and puts the view model into the ViewModel map under its lazy
 * class key, so it can be built by class. KeyModule is installed in ActivityRetainedComponent and
 * adds true under the same key to the key set. The private constructors keep these holder classes
 * from being instantiated.
 */
package com.norletix.go.features.notifications.presentation.inbox.home;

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

public final class NotificationsInboxScreenViewModel_HiltModules {
  private NotificationsInboxScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationsInboxScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsInboxScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationsInboxScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
