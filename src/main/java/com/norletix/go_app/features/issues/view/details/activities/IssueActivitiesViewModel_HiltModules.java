/*
 * Registers IssueActivitiesViewModel for injection under one class key in two modules. BindsModule
 * contributes the view model to a ViewModel map in ViewModelComponent, and KeyModule contributes a
 * marker entry in ActivityRetainedComponent.
 */
package com.norletix.go_app.features.issues.view.details.activities;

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

public final class IssueActivitiesViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being created; it only groups the two modules.
   */
  private IssueActivitiesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IssueActivitiesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IssueActivitiesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key set records the entry's key, not its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IssueActivitiesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
