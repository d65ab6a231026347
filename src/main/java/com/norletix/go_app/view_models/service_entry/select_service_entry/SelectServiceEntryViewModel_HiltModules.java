/*
 * Registers SelectServiceEntryViewModel with Hilt through a pair of nested modules keyed by that
 * class. BindsModule lives in ViewModelComponent and maps the key to the view model as a
 * ViewModel. KeyModule lives in ActivityRetainedComponent and adds the same key with the value
 * true to the @HiltViewModelMap.KeySet set.
 */
package com.norletix.go_app.view_models.service_entry.select_service_entry;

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

public final class SelectServiceEntryViewModel_HiltModules {
  private SelectServiceEntryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectServiceEntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectServiceEntryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectServiceEntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
