/*
 * Registers PartDetailsViewModel with Hilt in two parts: BindsModule adds the instance to the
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

public final class PartDetailsViewModel_HiltModules {
  private PartDetailsViewModel_HiltModules() {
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
    @LazyClassKey(PartDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the class key's presence in the set is what counts.
      return true;
    }
  }
}
