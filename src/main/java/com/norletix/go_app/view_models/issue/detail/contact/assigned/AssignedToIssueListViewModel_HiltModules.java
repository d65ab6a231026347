/*
 * Registers AssignedToIssueListViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in the ViewModelComponent, puts the view model into the HiltViewModelMap under its
 * class key. KeyModule, installed in the ActivityRetainedComponent, adds that same class key to
 * the key set. Both halves name the same class, which is how the view model's entry in the map and
 * its key in the set line up.
 */
package com.norletix.go_app.view_models.issue.detail.contact.assigned;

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

public final class AssignedToIssueListViewModel_HiltModules {
  private AssignedToIssueListViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AssignedToIssueListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssignedToIssueListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AssignedToIssueListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
