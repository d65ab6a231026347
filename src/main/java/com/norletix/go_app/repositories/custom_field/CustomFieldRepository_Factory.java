/*
 * Supplies CustomFieldRepository objects to Dagger. create wraps a CustomFieldApi provider in a
 * factory, and get resolves that provider and hands the api to newInstance, which calls the
 * constructor.
 */
package com.norletix.go_app.repositories.custom_field;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.CustomFieldApi;

public final class CustomFieldRepository_Factory implements Factory<CustomFieldRepository> {
  private final Provider<CustomFieldApi> apiProvider;

  public CustomFieldRepository_Factory(Provider<CustomFieldApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CustomFieldRepository get() {
    // Each call yields a distinct repository object.
    return newInstance(apiProvider.get());
  }

  public static CustomFieldRepository_Factory create(Provider<CustomFieldApi> apiProvider) {
    return new CustomFieldRepository_Factory(apiProvider);
  }

  public static CustomFieldRepository newInstance(CustomFieldApi api) {
    return new CustomFieldRepository(api);
  }
}
