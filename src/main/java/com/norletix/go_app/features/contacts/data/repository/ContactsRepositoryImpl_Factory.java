package com.norletix.go_app.features.contacts.data.repository;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.features.contacts.data.remote.ContactsApi;

/**
 * Holds sources, not instances, so every get() builds a new repository from freshly fetched
 * dependencies.
 */
public final class ContactsRepositoryImpl_Factory implements b_2<ContactsRepositoryImpl> {
  private final f<ContactsApi> contactsApiProvider;

  private final f<H_2> dispatcherProvider;

  public ContactsRepositoryImpl_Factory(f<ContactsApi> contactsApiProvider,
      f<H_2> dispatcherProvider) {
    this.contactsApiProvider = contactsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContactsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API is fetched before the dispatcher.
    return newInstance(contactsApiProvider.get(), dispatcherProvider.get());
  }

  public static ContactsRepositoryImpl_Factory create(
      f<ContactsApi> contactsApiProvider,
      f<H_2> dispatcherProvider) {
    return new ContactsRepositoryImpl_Factory(contactsApiProvider, dispatcherProvider);
  }

  /**
   * Builds from ready-made dependencies without touching the stored sources.
   */
  public static ContactsRepositoryImpl newInstance(ContactsApi contactsApi,
      H_2 dispatcher) {
    return new ContactsRepositoryImpl(contactsApi, dispatcher);
  }
}
