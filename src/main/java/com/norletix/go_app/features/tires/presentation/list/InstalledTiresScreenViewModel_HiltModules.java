/*
 * Registers InstalledTiresScreenViewModel with Hilt's view model lookup through two modules.
 * BindsModule, in the view model component, maps the class key to the view model so it can be
 * created on request. KeyModule, in the activity-retained component, adds that class key with a
 * true marker to the set listing the view models that are available.
 */
package com.norletix.go_app.features.tires.presentation.list;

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

public final class InstalledTiresScreenViewModel_HiltModules {
  private InstalledTiresScreenViewModel_HiltModules() {}

  /**
   * Exposes the injectable view model under the ViewModel type without creating a separate object.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(InstalledTiresScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InstalledTiresScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key's presence in the set counts; the boolean itself is never consulted for data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InstalledTiresScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
