/*
 * Registers SelectContactForNotificationScreenViewModel with Hilt through two map entries keyed by
 * its class. One, in the ViewModel component, maps the class to the view model; the other, in the
 * activity-retained component, lists the class in the key set.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification;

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

public final class SelectContactForNotificationScreenViewModel_HiltModules {
  private SelectContactForNotificationScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Because the view model itself is bound, all of its constructor arguments come from the graph
     * and none come from the caller.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectContactForNotificationScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectContactForNotificationScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectContactForNotificationScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
