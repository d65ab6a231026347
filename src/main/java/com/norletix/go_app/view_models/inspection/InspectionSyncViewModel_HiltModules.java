package com.norletix.go_app.view_models.inspection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers InspectionSyncViewModel in the view-model map and key set, both keyed by its fully
 * qualified class name.
 */
public final class InspectionSyncViewModel_HiltModules {
  private InspectionSyncViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string from KeyModule.provide(), or the view model cannot be
     * looked up by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.view_models.inspection.InspectionSyncViewModel")
    public abstract ViewModel binds(InspectionSyncViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.view_models.inspection.InspectionSyncViewModel";
    }
  }
}
