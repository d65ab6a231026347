package com.norletix.go_app.features.contacts.presentation.list;

import data.ContactListRepository;

import com.norletix.go.common.model.Account;

/**
 * Holds no state, so create() hands out one shared instance; the nested holder class delays
 * building it until first use.
 */
public final class ContactListViewModel_Factory {
  public static ContactListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactListViewModel newInstance(ContactListRepository repository, Account account) {
    return new ContactListViewModel(repository, account);
  }

  public ContactListViewModel get(ContactListRepository repository, Account account) {
    return newInstance(repository, account);
  }

  private static final class InstanceHolder {
    static final ContactListViewModel_Factory INSTANCE = new ContactListViewModel_Factory();
  }
}
