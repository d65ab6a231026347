/*
 * Registers SubmittedInspectionFormDetailViewModel with Hilt's view model lookup through two
 * Dagger map bindings, both keyed lazily by the view model class. BindsModule, installed in
 * ViewModelComponent, puts the view model into the map of ViewModel instances. KeyModule,
 * installed in ActivityRetainedComponent, adds a true entry to the key set, so the class is known
 * as injectable before any view model component exists.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.detail;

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

public final class SubmittedInspectionFormDetailViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private SubmittedInspectionFormDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubmittedInspectionFormDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
