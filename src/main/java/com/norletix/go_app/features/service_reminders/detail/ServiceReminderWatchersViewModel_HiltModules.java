/*
 * Registers ServiceReminderWatchersViewModel for Hilt's view model lookup. BindsModule, in the
 * ViewModelComponent, puts the view model into the ViewModel map under its class key. KeyModule,
 * in the ActivityRetainedComponent, records that same class key with the value true in the key-set
 * map.
 */
package com.norletix.go_app.features.service_reminders.detail;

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

public final class ServiceReminderWatchersViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder from being instantiated.
   */
  private ServiceReminderWatchersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceReminderWatchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceReminderWatchersViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceReminderWatchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is returned; the class key on this method carries the registration.
      return true;
    }
  }
}
