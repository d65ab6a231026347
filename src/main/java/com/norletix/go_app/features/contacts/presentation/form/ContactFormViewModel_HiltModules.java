package com.norletix.go_app.features.contacts.presentation.form;

import androidx.lifecycle.ViewModel;

public final class ContactFormViewModel_HiltModules {
  /**
   * Private constructor: this holder is never instantiated, only its nested modules are used.
   */
  private ContactFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ContactFormViewModel vm);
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
