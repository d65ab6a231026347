/*
 * Registers AddPartToWorkOrderViewModel with Hilt through two modules. KeyModule puts the class
 * into the view model key set in the activity-retained component. BindsModule maps the same class
 * key to the view model instance in the view model component. Both entries must carry the same key
 * for the lookup to find the binding.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder;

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

public final class AddPartToWorkOrderViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, because it only groups the
   * nested modules.
   */
  private AddPartToWorkOrderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPartToWorkOrderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPartToWorkOrderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddPartToWorkOrderViewModel vm);
  }
}
