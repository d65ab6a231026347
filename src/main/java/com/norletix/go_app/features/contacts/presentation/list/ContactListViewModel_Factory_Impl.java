package com.norletix.go_app.features.contacts.presentation.list;

import data.ContactListRepository;

import di.ComposerGroups;
import di.ButtonContent;
import provider.FactoryProvider;

import com.norletix.go.common.model.Account;

/**
 * Adapts the Factory interface to the delegate. The repository and account come from the caller on
 * each create() and are passed through unchanged.
 */
public final class ContactListViewModel_Factory_Impl implements ContactListViewModel.Factory {
  private final ContactListViewModel_Factory delegateFactory;

  ContactListViewModel_Factory_Impl(ContactListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContactListViewModel create(ContactListRepository repository, Account account) {
    return delegateFactory.get(repository, account);
  }

  public static FactoryProvider<ContactListViewModel.Factory> create(
      ContactListViewModel_Factory delegateFactory) {
    return ComposerGroups.provider(new ContactListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as create(), but returns it as ButtonContent instead of
   * FactoryProvider.
   */
  public static ButtonContent<ContactListViewModel.Factory> createFactoryProvider(
      ContactListViewModel_Factory delegateFactory) {
    return ComposerGroups.provider(new ContactListViewModel_Factory_Impl(delegateFactory));
  }
}
