package com.norletix.go_app.view_models.last_known_location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt registration for LastKnownLocationViewModel, keyed by its fully qualified class name.
 */
public final class LastKnownLocationViewModel_HiltModules {
  private LastKnownLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the literal in KeyModule.provide() must match exactly, or the map entry and
     * the key set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.last_known_location.LastKnownLocationViewModel")
    public abstract ViewModel binds(LastKnownLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // If the class is renamed or moved, this literal must change along with it.
      return "com.norletix.go_app.view_models.last_known_location.LastKnownLocationViewModel";
    }
  }
}
