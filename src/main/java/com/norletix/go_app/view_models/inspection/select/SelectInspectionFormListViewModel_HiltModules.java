/*
 * Registers SelectInspectionFormListViewModel with Hilt's ViewModel map. BindsModule, in
 * ViewModelComponent, binds the injected instance as a ViewModel under a lazy class key.
 * KeyModule, in ActivityRetainedComponent, puts that same key into the key set with the value
 * true, so both entries must name the same class.
 */
package com.norletix.go_app.view_models.inspection.select;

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

public final class SelectInspectionFormListViewModel_HiltModules {
  private SelectInspectionFormListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectInspectionFormListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectInspectionFormListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectInspectionFormListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
