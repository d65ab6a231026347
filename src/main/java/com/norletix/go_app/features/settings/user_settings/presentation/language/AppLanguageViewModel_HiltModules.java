/*
 * Registers AppLanguageViewModel with Hilt's view model lookup in two halves. BindsModule, in the
 * view model component, maps the class key to the injected view model. KeyModule, in the
 * activity-retained component, puts true under that same key to mark the view model as available.
 * The two keys must stay identical so the key set and the instance map agree.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language;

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

public final class AppLanguageViewModel_HiltModules {
  private AppLanguageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppLanguageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppLanguageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppLanguageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
