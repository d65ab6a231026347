/*
 * Registers IssueSourceSubmissionDetailViewModel with Hilt's view-model lookup in two halves.
 * BindsModule, installed in the ViewModelComponent, puts the view model into the HiltViewModelMap
 * under its class key. KeyModule, installed in the ActivityRetainedComponent, adds that same class
 * key to the key set. Both modules name IssueSourceSubmissionDetailViewModel, so the map entry and
 * the key-set entry stay matched.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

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

public final class IssueSourceSubmissionDetailViewModel_HiltModules {
  private IssueSourceSubmissionDetailViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(IssueSourceSubmissionDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IssueSourceSubmissionDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(IssueSourceSubmissionDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
