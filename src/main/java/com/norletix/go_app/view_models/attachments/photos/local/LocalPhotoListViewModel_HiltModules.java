/*
 * Registers LocalPhotoListViewModel with Hilt in two multibinding maps, both keyed lazily by its
 * class. BindsModule is installed in the view-model component and maps the key to the injected
 * instance as a ViewModel. KeyModule is installed in the activity-retained component and adds the
 * same key to Hilt's key set with the value true.
 */
package com.norletix.go_app.view_models.attachments.photos.local;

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

public final class LocalPhotoListViewModel_HiltModules {
  private LocalPhotoListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocalPhotoListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocalPhotoListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocalPhotoListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key identifies the entry, and true fills the value slot of the boolean map.
      return Boolean.TRUE;
    }
  }
}
