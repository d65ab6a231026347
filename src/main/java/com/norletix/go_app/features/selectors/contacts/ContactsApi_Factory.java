package com.norletix.go_app.features.selectors.contacts;

import injection.ButtonContent;
import injection.EventsProvidersManager;

public final class ContactsApi_Factory implements EventsProvidersManager<ContactsApi> {
  private final ButtonContent<RetrofitContactsApi> apiProvider;

  public ContactsApi_Factory(ButtonContent<RetrofitContactsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactsApi get() {
    // Resolves RetrofitContactsApi on every call and wraps it in a new ContactsApi instance.
    return newInstance(apiProvider.get());
  }

  public static ContactsApi_Factory create(ButtonContent<RetrofitContactsApi> apiProvider) {
    return new ContactsApi_Factory(apiProvider);
  }

  /**
   * Direct path for callers already holding the API.
   */
  public static ContactsApi newInstance(RetrofitContactsApi api) {
    return new ContactsApi(api);
  }
}
