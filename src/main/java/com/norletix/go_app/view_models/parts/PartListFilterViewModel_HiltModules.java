package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt registration for PartListFilterViewModel, keyed by its fully qualified class name.
 */
public final class PartListFilterViewModel_HiltModules {
  private PartListFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the value of KeyModule.provide(), or the view model cannot be found by
     * class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.parts.PartListFilterViewModel")
    public abstract ViewModel binds(PartListFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.view_models.parts.PartListFilterViewModel";
    }
  }
}
