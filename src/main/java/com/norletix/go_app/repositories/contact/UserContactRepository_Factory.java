package com.norletix.go_app.repositories.contact;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.ContactApi;

public final class UserContactRepository_Factory implements b_2<UserContactRepository> {
  private final f<ContactApi> apiProvider;

  public UserContactRepository_Factory(f<ContactApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserContactRepository get() {
    // The provider is consulted on every call, and a new UserContactRepository is constructed each
    // time rather than reused.
    return newInstance(apiProvider.get());
  }

  public static UserContactRepository_Factory create(f<ContactApi> apiProvider) {
    return new UserContactRepository_Factory(apiProvider);
  }

  public static UserContactRepository newInstance(ContactApi api) {
    return new UserContactRepository(api);
  }
}
