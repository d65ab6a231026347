/*
 * Registers SubmittedInspectionFormViewModel with Hilt through two modules. BindsModule maps the
 * instance, as a ViewModel, under its class key in ViewModelComponent. KeyModule adds the same key
 * to the key set in ActivityRetainedComponent. The outer class only groups the modules, and its
 * private constructor prevents instances.
 */
package com.norletix.go_app.view_models.submitted_inspection_form;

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

public final class SubmittedInspectionFormViewModel_HiltModules {
  private SubmittedInspectionFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the qualified ViewModel map under its lazy class key; its
     * construction comes from the no-argument factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubmittedInspectionFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the constant true only to mark this class key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubmittedInspectionFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
