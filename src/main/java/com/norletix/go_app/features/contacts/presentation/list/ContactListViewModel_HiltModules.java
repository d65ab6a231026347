package com.norletix.go_app.features.contacts.presentation.list;

public final class ContactListViewModel_HiltModules {
  private ContactListViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract Object bind(ContactListViewModel.Factory factory);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so every caller gets the same constant flag.
     */
    public static boolean provide() {
      return true;
    }
  }
}
