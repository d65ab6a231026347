/*
 * Supplies ContactsNavViewModel instances to Dagger; the view model needs no dependencies, so no
 * providers are stored.
 */
package com.norletix.go_app.features.contacts;

import dagger.internal.Factory;

public final class ContactsNavViewModel_Factory implements Factory<ContactsNavViewModel> {
  @Override
  public ContactsNavViewModel get() {
    return newInstance();
  }

  public static ContactsNavViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsNavViewModel newInstance() {
    return new ContactsNavViewModel();
  }

  /**
   * One factory is created lazily on first create() call, using JVM class-initialization
   * guarantees.
   */
  private static final class InstanceHolder {
    static final ContactsNavViewModel_Factory INSTANCE = new ContactsNavViewModel_Factory();
  }
}
