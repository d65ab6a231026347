/*
 * Registers IssuesTabViewModel with Hilt's view model lookup through two map bindings that share
 * one lazy class key. BindsModule, in the view model component, maps that key to the injected
 * instance typed as ViewModel. KeyModule, in the activity-retained component, puts the same key
 * into the HiltViewModelMap key set.
 */
package com.norletix.go_app.view_models.issue.tab;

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

public final class IssuesTabViewModel_HiltModules {

  private IssuesTabViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {

    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(IssuesTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IssuesTabViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(IssuesTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a placeholder value, because the key set reads just the map keys.
      return true;
    }
  }
}
