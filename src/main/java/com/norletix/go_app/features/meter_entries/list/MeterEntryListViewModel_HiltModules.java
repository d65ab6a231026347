/*
 * Registers MeterEntryListViewModel with Hilt's view model lookup. BindsModule maps the class key
 * to the instance inside the view model scope. KeyModule adds the same key to a key set in the
 * activity-retained scope.
 */
package com.norletix.go_app.features.meter_entries.list;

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

public final class MeterEntryListViewModel_HiltModules {
  private MeterEntryListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MeterEntryListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MeterEntryListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MeterEntryListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present in the set; the key carries the meaning.
      return true;
    }
  }
}
