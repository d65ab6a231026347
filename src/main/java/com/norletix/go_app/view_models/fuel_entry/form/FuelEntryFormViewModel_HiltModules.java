/*
 * Registers FuelEntryFormViewModel with Hilt's view model lookup through two nested modules, one
 * per component. Both modules key their map entry by the class through LazyClassKey, which uses
 * the class-name string as the key rather than a loaded Class object.
 */
package com.norletix.go_app.view_models.fuel_entry.form;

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

public final class FuelEntryFormViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the two modules only.
   */
  private FuelEntryFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the injected view model instance in the ViewModel map of the view
     * model component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FuelEntryFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FuelEntryFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to the activity-retained key set. Its constant true value carries nothing
     * beyond the presence of the key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FuelEntryFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
