/*
 * Registers PartLocationFormViewModel with Hilt in two parts: BindsModule adds the instance to the
 * class-keyed ViewModel map in the view model component, and KeyModule adds the same class key,
 * mapped to true, to the key set in the activity-retained component.
 */
package com.norletix.go_app.view_models.parts;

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

public final class PartLocationFormViewModel_HiltModules {
  private PartLocationFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The private constructor keeps this binding holder from being instantiated.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PartLocationFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartLocationFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartLocationFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the class key's presence in the key set matters.
      return true;
    }
  }
}
