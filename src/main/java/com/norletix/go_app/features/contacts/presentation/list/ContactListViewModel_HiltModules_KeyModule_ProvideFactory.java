/*
 * Supplies the constant true from KeyModule.provide() as a Dagger factory, so the key-set entry
 * for ContactListViewModel can be requested like any other binding.
 */
package com.norletix.go_app.features.contacts.presentation.list;

import dagger.internal.Factory;

public final class ContactListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the first create() call and shared after that, since it has no state.
   */
  private static final class InstanceHolder {
    static final ContactListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
