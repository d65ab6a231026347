/*
 * Registers ServiceReminderDetailScreenViewModel for Hilt's view model lookup in two parts.
 * BindsModule, installed in the ViewModelComponent, adds the view model to a map of ViewModel
 * keyed by its class. KeyModule, installed in the ActivityRetainedComponent, adds the same class
 * key, with the value true, to a separate key-set map.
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

public final class ServiceReminderDetailScreenViewModel_HiltModules {
  /**
   * The private constructor stops this outer holder from being instantiated; only its nested
   * modules take part in injection.
   */
  private ServiceReminderDetailScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceReminderDetailScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceReminderDetailScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceReminderDetailScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true; the class key on this method is what the entry
      // contributes.
      return true;
    }
  }
}
