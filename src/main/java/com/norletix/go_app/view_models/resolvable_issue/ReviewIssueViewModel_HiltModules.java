/*
 * Registers ReviewIssueViewModel with Hilt's view model lookup through two map entries keyed by
 * the class. KeyModule marks the key in the activity-retained scope, and BindsModule maps that key
 * to the view model Dagger builds in the view model scope.
 */
package com.norletix.go_app.view_models.resolvable_issue;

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

public final class ReviewIssueViewModel_HiltModules {
  /**
   * Private, so this holder only groups the two modules.
   */
  private ReviewIssueViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReviewIssueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, because only the presence of the key matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body, because Dagger supplies the binding itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReviewIssueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewIssueViewModel viewModel);
  }
}
