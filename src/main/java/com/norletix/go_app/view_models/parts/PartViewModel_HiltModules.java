/*
 * Registers PartViewModel with Hilt in two parts: BindsModule places the instance in the
 * class-keyed ViewModel map of the view model component, and KeyModule enters the same class key,
 * mapped to true, in the key set of the activity-retained component.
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

public final class PartViewModel_HiltModules {
  private PartViewModel_HiltModules() {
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
    @LazyClassKey(PartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the key set records only the class key.
      return true;
    }
  }
}
