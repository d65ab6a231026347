/*
 * Registers LocalCommentsViewModel with Hilt's view model lookup through two modules. BindsModule
 * lives in the view model component and maps the class key to the view model itself, so Hilt can
 * build it through LocalCommentsViewModel_Factory. KeyModule lives in the activity-retained
 * component and adds the same class key to the key set that marks the class as injectable.
 */
package com.norletix.go_app.features.comments;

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

public final class LocalCommentsViewModel_HiltModules {
  private LocalCommentsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocalCommentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocalCommentsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocalCommentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key carries the meaning; true is only the entry's value.
      return true;
    }
  }
}
