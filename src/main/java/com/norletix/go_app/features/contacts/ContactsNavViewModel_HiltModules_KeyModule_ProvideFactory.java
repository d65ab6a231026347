/*
 * Dagger factory for KeyModule's map entry; it forwards to KeyModule.provide, so it always yields
 * true. One lazily created instance serves every caller.
 */
package com.norletix.go_app.features.contacts;

import dagger.internal.Factory;

public final class ContactsNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result to Boolean to meet the Factory contract.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactsNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactsNavViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContactsNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactsNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
