package com.norletix.go_app.features.homev2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be HomeViewModel's fully qualified name and match KeyModule's string
     * exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.homev2.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that same name to the string key set. Keep it identical to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.homev2.HomeViewModel";
    }
  }
}
