/*
 * Registers ServiceReminderViewModel with Hilt using two nested modules that share one class key.
 * BindsModule, in ViewModelComponent, binds the view model as a ViewModel entry of the
 * @HiltViewModelMap map. KeyModule, in ActivityRetainedComponent, adds the same key with the value
 * true to the key set.
 */
package com.norletix.go_app.view_models.service_reminder;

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

/**
 * Never instantiated: the private constructor leaves only the nested modules usable.
 */
public final class ServiceReminderViewModel_HiltModules {
  private ServiceReminderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceReminderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceReminderViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceReminderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
