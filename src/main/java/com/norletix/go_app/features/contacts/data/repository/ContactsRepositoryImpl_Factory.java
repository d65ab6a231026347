/*
 * Builds ContactsRepositoryImpl from a ContactsApi and a CoroutineDispatcher, both taken from
 * providers. create and the constructor only store the providers; get resolves each one on every
 * call and passes the results to newInstance. So each get builds a new repository, whatever the
 * providers return.
 */
package com.norletix.go_app.features.contacts.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.contacts.data.remote.ContactsApi;

public final class ContactsRepositoryImpl_Factory implements Factory<ContactsRepositoryImpl> {
  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContactsRepositoryImpl_Factory(Provider<ContactsApi> contactsApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contactsApiProvider = contactsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContactsRepositoryImpl get() {
    // The API is resolved before the dispatcher, matching the constructor's argument order.
    return newInstance(contactsApiProvider.get(), dispatcherProvider.get());
  }

  public static ContactsRepositoryImpl_Factory create(
      Provider<ContactsApi> contactsApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ContactsRepositoryImpl_Factory(contactsApiProvider, dispatcherProvider);
  }

  public static ContactsRepositoryImpl newInstance(ContactsApi contactsApi,
      CoroutineDispatcher dispatcher) {
    return new ContactsRepositoryImpl(contactsApi, dispatcher);
  }
}
