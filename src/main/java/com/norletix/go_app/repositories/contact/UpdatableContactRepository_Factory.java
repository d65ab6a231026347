/*
 * Supplies UpdatableContactRepository objects to Dagger. The factory holds a ContactApi provider,
 * and get passes the api it returns to newInstance, which builds the repository.
 */
package com.norletix.go_app.repositories.contact;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.ContactApi;

public final class UpdatableContactRepository_Factory implements Factory<UpdatableContactRepository> {
  private final Provider<ContactApi> apiProvider;

  public UpdatableContactRepository_Factory(Provider<ContactApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdatableContactRepository get() {
    return newInstance(apiProvider.get());
  }

  public static UpdatableContactRepository_Factory create(Provider<ContactApi> apiProvider) {
    return new UpdatableContactRepository_Factory(apiProvider);
  }

  /**
   * get relies on this method, so a change to the constructor's parameters must be made here as
   * well.
   */
  public static UpdatableContactRepository newInstance(ContactApi api) {
    return new UpdatableContactRepository(api);
  }
}
