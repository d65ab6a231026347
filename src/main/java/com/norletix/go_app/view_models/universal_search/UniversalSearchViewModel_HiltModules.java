package com.norletix.go_app.view_models.universal_search;

import androidx.lifecycle.ViewModel;

public final class UniversalSearchViewModel_HiltModules {
  private UniversalSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body. It only declares that UniversalSearchViewModel is offered under its
     * ViewModel supertype.
     */
    public abstract ViewModel binds(UniversalSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
