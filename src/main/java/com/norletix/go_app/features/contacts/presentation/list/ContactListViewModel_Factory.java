/*
 * Builds ContactListViewModel objects from a use-cases object and an account supplied on each
 * call; it holds no providers, so get() simply forwards both arguments to newInstance().
 */
package com.norletix.go_app.features.contacts.presentation.list;

import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.ContactsUseCases;

import com.norletix.go.common.model.Account;

public final class ContactListViewModel_Factory {
  public static ContactListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactListViewModel newInstance(ContactsUseCases contactsUseCase, Account userAccount) {
    return new ContactListViewModel(contactsUseCase, userAccount);
  }

  public ContactListViewModel get(ContactsUseCases contactsUseCase, Account userAccount) {
    return newInstance(contactsUseCase, userAccount);
  }

  /**
   * The JVM loads this holder only when create() first runs, so every caller shares this one
   * instance.
   */
  private static final class InstanceHolder {
    static final ContactListViewModel_Factory INSTANCE = new ContactListViewModel_Factory();
  }
}
