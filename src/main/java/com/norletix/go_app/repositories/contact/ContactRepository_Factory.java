/*
 * Supplies ContactRepository objects to Dagger. The factory keeps a ContactApi provider, and each
 * get call takes an api from it and passes it to newInstance, which builds a new repository every
 * time.
 */
package com.norletix.go_app.repositories.contact;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.ContactApi;

public final class ContactRepository_Factory implements Factory<ContactRepository> {
  private final Provider<ContactApi> apiProvider;

  public ContactRepository_Factory(Provider<ContactApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ContactRepository_Factory create(Provider<ContactApi> apiProvider) {
    return new ContactRepository_Factory(apiProvider);
  }

  public static ContactRepository newInstance(ContactApi api) {
    return new ContactRepository(api);
  }
}
