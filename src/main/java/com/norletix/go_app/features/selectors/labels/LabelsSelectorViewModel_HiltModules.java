package com.norletix.go_app.features.selectors.labels;

import androidx.lifecycle.ViewModel;

public final class LabelsSelectorViewModel_HiltModules {
  private LabelsSelectorViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true with no inputs, so every caller sees the same value.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LabelsSelectorViewModel vm);
  }
}
