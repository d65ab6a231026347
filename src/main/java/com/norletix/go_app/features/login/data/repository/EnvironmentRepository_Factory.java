/*
 * Supplies EnvironmentRepository objects through Dagger's Factory interface. Building the factory
 * only stores the EnvironmentApi provider. Each get() call asks that provider for a value and
 * passes it to newInstance, which constructs the repository.
 */
package com.norletix.go_app.features.login.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.EnvironmentApi;

public final class EnvironmentRepository_Factory implements Factory<EnvironmentRepository> {
  private final Provider<EnvironmentApi> environmentApiProvider;

  public EnvironmentRepository_Factory(Provider<EnvironmentApi> environmentApiProvider) {
    this.environmentApiProvider = environmentApiProvider;
  }

  @Override
  public EnvironmentRepository get() {
    // The provider is queried on each call rather than in the constructor, so the factory can
    // exist before the API can be resolved.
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
