package com.norletix.go_app.repositories.contact;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.ContactApi;

public final class UpdatableContactRepository_Factory implements b_2<UpdatableContactRepository> {
  private final f<ContactApi> apiProvider;

  public UpdatableContactRepository_Factory(f<ContactApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdatableContactRepository get() {
    // A fresh UpdatableContactRepository comes back on every call, built around whatever api the
    // provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static UpdatableContactRepository_Factory create(f<ContactApi> apiProvider) {
    return new UpdatableContactRepository_Factory(apiProvider);
  }

  /**
   * This is static, so the repository can be built directly without a provider.
   */
  public static UpdatableContactRepository newInstance(ContactApi api) {
    return new UpdatableContactRepository(api);
  }
}
