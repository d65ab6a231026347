/*
 * Registers UserSettingsFormViewModel with Hilt's view model lookup in two halves. KeyModule,
 * installed in the activity-retained component, adds the class to the key set with a constant true
 * value. BindsModule, installed in the view model component, maps the same class key to the
 * concrete instance, upcast to ViewModel. Both halves must use the same LazyClassKey class so the
 * key set and the binding map line up.
 */
package com.norletix.go_app.view_models.settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;

public final class UserSettingsFormViewModel_HiltModules {
  private UserSettingsFormViewModel_HiltModules() {
  }

  /**
   * Contributes the key of {@link UserSettingsFormViewModel} to the set of view model keys.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserSettingsFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds {@link UserSettingsFormViewModel} into the view model map under its key.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserSettingsFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserSettingsFormViewModel vm);
  }
}
