package com.norletix.go_app.features.partsv2.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module to teach Dagger Hilt how to create a {@link PartsNavModel}.
 */
public final class PartsNavModel_HiltModules {
  private PartsNavModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide are the same fully qualified class name;
     * keep them in step if the class moves or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.partsv2.presentation.PartsNavModel")
    public abstract ViewModel binds(PartsNavModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.partsv2.presentation.PartsNavModel";
    }
  }
}
