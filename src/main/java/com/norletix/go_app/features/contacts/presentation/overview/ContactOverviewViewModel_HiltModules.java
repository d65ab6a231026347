/*
 * Registers ContactOverviewViewModel with Hilt using two map entries keyed by its class.
 * BindsModule maps the class to the view model itself in the ViewModel component, and KeyModule
 * adds the class to the activity-retained key set.
 */
package com.norletix.go_app.features.contacts.presentation.overview;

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

public final class ContactOverviewViewModel_HiltModules {
  private ContactOverviewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound value is the view model itself, so every constructor argument comes from the graph
     * and none comes from the caller.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContactOverviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContactOverviewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
