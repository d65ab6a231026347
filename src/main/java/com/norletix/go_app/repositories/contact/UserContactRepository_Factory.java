/*
 * Supplies UserContactRepository objects to Dagger by pairing a stored ContactApi provider with a
 * static builder. get asks the provider for an api, then constructs the repository through
 * newInstance.
 */
package com.norletix.go_app.repositories.contact;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.ContactApi;

public final class UserContactRepository_Factory implements Factory<UserContactRepository> {
  private final Provider<ContactApi> apiProvider;

  public UserContactRepository_Factory(Provider<ContactApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserContactRepository get() {
    // Each call makes a new repository object; whether the api is shared depends on how its
    // provider is bound.
    return newInstance(apiProvider.get());
  }

  public static UserContactRepository_Factory create(Provider<ContactApi> apiProvider) {
    return new UserContactRepository_Factory(apiProvider);
  }

  public static UserContactRepository newInstance(ContactApi api) {
    return new UserContactRepository(api);
  }
}
