/*
 * Registers PartSetsQuantityViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in the ViewModelComponent, maps the view model's class key to the view model as a
 * ViewModel. KeyModule, installed in the ActivityRetainedComponent, adds that same class key to a
 * key set. The two halves must use the same key class.
 */
package com.norletix.go_app.features.parts.sets.quantity;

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

public final class PartSetsQuantityViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; only the nested modules carry bindings.
   */
  private PartSetsQuantityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PartSetsQuantityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartSetsQuantityViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartSetsQuantityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only gives the map entry a value; the contribution that matters is the
      // class key.
      return true;
    }
  }
}
