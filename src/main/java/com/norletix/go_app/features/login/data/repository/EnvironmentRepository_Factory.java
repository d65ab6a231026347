package com.norletix.go_app.features.login.data.repository;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.login.data.api.EnvironmentApi;

public final class EnvironmentRepository_Factory implements b_2<EnvironmentRepository> {
  private final f<EnvironmentApi> environmentApiProvider;

  /**
   * Keeps the provider unresolved, so the EnvironmentApi is fetched only when get() is called.
   */
  public EnvironmentRepository_Factory(f<EnvironmentApi> environmentApiProvider) {
    this.environmentApiProvider = environmentApiProvider;
  }

  @Override
  public EnvironmentRepository get() {
    // Every call builds a new EnvironmentRepository around whatever API instance the provider
    // returns at that moment.
    return newInstance(environmentApiProvider.get());
  }

  public static EnvironmentRepository_Factory create(
      f<EnvironmentApi> environmentApiProvider) {
    return new EnvironmentRepository_Factory(environmentApiProvider);
  }

  public static EnvironmentRepository newInstance(EnvironmentApi environmentApi) {
    return new EnvironmentRepository(environmentApi);
  }
}
