package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.ViewModel;

public final class PartDetailsViewModel_HiltModules {
  private PartDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, with a private constructor, so neither this class nor its outer class is
     * instantiated.
     */
    public abstract ViewModel binds(PartDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
