/*
 * Registers IssuesListViewModel with Hilt through two Dagger modules that share one lazy class
 * key. KeyModule, in the activity-retained component, puts the class into Hilt's view-model key
 * set. BindsModule, in the view-model component, maps that key to the instance typed as ViewModel,
 * so Hilt can first see the class and then create it.
 */
package com.norletix.go_app.features.issues.view.list;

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

public final class IssuesListViewModel_HiltModules {
  private IssuesListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IssuesListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no meaning of its own; only the map key matters for the key set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IssuesListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IssuesListViewModel viewModel);
  }
}
