package com.norletix.go_app.view_models.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules; the private constructor keeps it from being instantiated.
 */
public final class UserSettingsFormViewModel_HiltModules {
  private UserSettingsFormViewModel_HiltModules() {
  }

  /**
   * Contributes the key of {@link UserSettingsFormViewModel} to the set of view model keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey below exactly, because the key set and the view model map are
      // looked up by the same string.
      return "com.norletix.go_app.view_models.settings.UserSettingsFormViewModel";
    }
  }

  /**
   * Binds {@link UserSettingsFormViewModel} into the view model map under its key.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.settings.UserSettingsFormViewModel")
    public abstract ViewModel binds(UserSettingsFormViewModel vm);
  }
}
