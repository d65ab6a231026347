/*
 * Registers SubmittedInspectionFormDetailScreenViewModel for Hilt's view model lookup in two
 * parts. BindsModule maps the view model into a class-keyed map in the view model component.
 * KeyModule adds the same key to a key set in the activity-retained component.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2;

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

public final class SubmittedInspectionFormDetailScreenViewModel_HiltModules {
  private SubmittedInspectionFormDetailScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormDetailScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubmittedInspectionFormDetailScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present; the key set tells the lookup which classes are
     * Hilt view models without constructing any of them.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormDetailScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
