package com.norletix.go_app.features.contacts.presentation.overview;

import androidx.lifecycle.ViewModel;

public final class ContactOverviewViewModel_HiltModules {
  private ContactOverviewViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the ViewModel type. KeyModule.provide() always returns true.
     */
    public abstract ViewModel binds(ContactOverviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
