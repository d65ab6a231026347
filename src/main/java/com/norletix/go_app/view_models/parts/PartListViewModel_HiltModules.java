package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt registration for PartListViewModel, keyed by its fully qualified class name.
 */
public final class PartListViewModel_HiltModules {
  private PartListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the KeyModule.provide() string so the view model can be
     * looked up by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.parts.PartListViewModel")
    public abstract ViewModel binds(PartListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.view_models.parts.PartListViewModel";
    }
  }
}
