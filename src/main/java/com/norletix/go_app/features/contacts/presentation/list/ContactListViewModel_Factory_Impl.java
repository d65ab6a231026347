package com.norletix.go_app.features.contacts.presentation.list;

import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.ContactsUseCases;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import com.norletix.go.common.model.Account;

/**
 * Adapts the Factory interface to the delegate. The use cases and account come from the caller on
 * each create() and are passed through unchanged.
 */
public final class ContactListViewModel_Factory_Impl implements ContactListViewModel.Factory {
  private final ContactListViewModel_Factory delegateFactory;

  ContactListViewModel_Factory_Impl(ContactListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContactListViewModel create(ContactsUseCases contactsUseCase, Account userAccount) {
    return delegateFactory.get(contactsUseCase, userAccount);
  }

  public static Provider<ContactListViewModel.Factory> create(
      ContactListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ContactListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as create(), but returns it as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<ContactListViewModel.Factory> createFactoryProvider(
      ContactListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ContactListViewModel_Factory_Impl(delegateFactory));
  }
}
