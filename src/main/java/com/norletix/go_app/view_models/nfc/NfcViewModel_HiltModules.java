package com.norletix.go_app.view_models.nfc;

import androidx.lifecycle.ViewModel;

public final class NfcViewModel_HiltModules {
  private NfcViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NfcViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally, so nothing in this module varies at runtime.
     */
    public static boolean provide() {
      return true;
    }
  }
}
