/*
 * Registers InstructionsInspectionItemViewModel with Hilt's ViewModel map through two modules.
 * BindsModule, installed in ViewModelComponent, maps the class key to the injected instance typed
 * as ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the
 * key set with the value true. Both use @LazyClassKey, so the key is matched by class name rather
 * than by a Class object.
 */
package com.norletix.go_app.view_models.inspection.form.instruction;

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

public final class InstructionsInspectionItemViewModel_HiltModules {
  private InstructionsInspectionItemViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InstructionsInspectionItemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InstructionsInspectionItemViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InstructionsInspectionItemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
