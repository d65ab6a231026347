/*
 * Registers AxleConfigurationSelectorScreenViewModel with Hilt's view model lookup. BindsModule
 * puts the view model into a class-keyed ViewModel map in the ViewModelComponent. KeyModule adds
 * the same class key to a set of known keys in the ActivityRetainedComponent.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AxleConfigurationSelectorScreenViewModel_HiltModules {
  // The constructor is private because the class only groups the two modules and is never
  // instantiated.
  private AxleConfigurationSelectorScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AxleConfigurationSelectorScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AxleConfigurationSelectorScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AxleConfigurationSelectorScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters to the key set, and the boolean returned here is always true.
      return true;
    }
  }
}
