/*
 * Dagger factory for KeyModule's key-set entry, delegating to KeyModule.provide and so always
 * yielding true. A single lazily built instance serves all callers.
 */
package com.norletix.go_app.features.contacts.presentation.detail;

import dagger.internal.Factory;

public final class ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean into Boolean, as the Factory interface requires.
    return provide();
  }

  public static ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
