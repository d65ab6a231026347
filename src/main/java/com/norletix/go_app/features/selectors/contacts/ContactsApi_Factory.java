/*
 * Supplies ContactsApi to Dagger. Each get() takes a RetrofitContactsApi from the stored provider
 * and passes it to newInstance, which wraps it in a new ContactsApi; create() only stores the
 * provider.
 */
package com.norletix.go_app.features.selectors.contacts;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class ContactsApi_Factory implements Factory<ContactsApi> {
  private final Provider<RetrofitContactsApi> apiProvider;

  public ContactsApi_Factory(Provider<RetrofitContactsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactsApi get() {
    return newInstance(apiProvider.get());
  }

  public static ContactsApi_Factory create(Provider<RetrofitContactsApi> apiProvider) {
    return new ContactsApi_Factory(apiProvider);
  }

  public static ContactsApi newInstance(RetrofitContactsApi api) {
    return new ContactsApi(api);
  }
}
