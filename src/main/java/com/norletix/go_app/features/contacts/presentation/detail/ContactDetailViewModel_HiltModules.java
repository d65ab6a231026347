package com.norletix.go_app.features.contacts.presentation.detail;

import androidx.lifecycle.ViewModel;

public final class ContactDetailViewModel_HiltModules {
  /**
   * Private constructor: this holder is never instantiated, only its nested modules are used.
   */
  private ContactDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ContactDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; no input affects the result.
      return true;
    }
  }
}
