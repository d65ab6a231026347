/*
 * Registers SubmittedInspectionFormListViewModel with Hilt's view model lookup through two map
 * bindings keyed by the class. BindsModule in ViewModelComponent maps the class to the view model
 * instance. KeyModule in ActivityRetainedComponent maps the same key to true in the key set, so
 * Hilt can recognise the class before building it.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.list;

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

public final class SubmittedInspectionFormListViewModel_HiltModules {
  private SubmittedInspectionFormListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubmittedInspectionFormListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
