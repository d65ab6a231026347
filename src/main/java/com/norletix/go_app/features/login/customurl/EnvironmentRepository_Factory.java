/*
 * Builds EnvironmentRepository objects for Dagger from a stored EnvironmentApi provider. Each get
 * asks that provider for an API object and passes it to newInstance, which calls the repository
 * constructor. Callers that already hold an EnvironmentApi can call newInstance directly.
 */
package com.norletix.go_app.features.login.customurl;

import com.norletix.go_app.api.EnvironmentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentRepository_Factory implements Factory<EnvironmentRepository> {
  private final Provider<EnvironmentApi> environmentApiProvider;

  public EnvironmentRepository_Factory(Provider<EnvironmentApi> environmentApiProvider) {
    this.environmentApiProvider = environmentApiProvider;
  }

  @Override
  public EnvironmentRepository get() {
    // A new repository is made on every call. Whether the API object is also new depends on how
    // the provider is scoped.
    return newInstance(environmentApiProvider.get());
  }

  public static EnvironmentRepository_Factory create(
      Provider<EnvironmentApi> environmentApiProvider) {
    return new EnvironmentRepository_Factory(environmentApiProvider);
  }

  public static EnvironmentRepository newInstance(EnvironmentApi environmentApi) {
    return new EnvironmentRepository(environmentApi);
  }
}
