/*
 * Creates GetContacts use cases, each wrapping a ContactsRepository taken from the provider when
 * get is called.
 */
package com.norletix.go_app.features.contacts.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.contacts.domain.repository.ContactsRepository;

public final class GetContacts_Factory implements Factory<GetContacts> {
  private final Provider<ContactsRepository> repositoryProvider;

  public GetContacts_Factory(Provider<ContactsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContacts get() {
    // Whether the repository is shared depends on the provider; this factory always builds a new
    // GetContacts.
    return newInstance(repositoryProvider.get());
  }

  public static GetContacts_Factory create(Provider<ContactsRepository> repositoryProvider) {
    return new GetContacts_Factory(repositoryProvider);
  }

  public static GetContacts newInstance(ContactsRepository repository) {
    return new GetContacts(repository);
  }
}
