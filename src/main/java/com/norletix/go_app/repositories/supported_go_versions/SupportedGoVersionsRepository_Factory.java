/*
 * Produces SupportedGoVersionsRepository objects for Dagger by holding one provider for the
 * versions API and, on each get(), resolving it and handing the result to newInstance.
 */
package com.norletix.go_app.repositories.supported_go_versions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.SupportedGoVersionsApi;

public final class SupportedGoVersionsRepository_Factory implements Factory<SupportedGoVersionsRepository> {
  private final Provider<SupportedGoVersionsApi> apiProvider;

  public SupportedGoVersionsRepository_Factory(Provider<SupportedGoVersionsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SupportedGoVersionsRepository get() {
    // The API provider is resolved per call, so every get() constructs a new repository.
    return newInstance(apiProvider.get());
  }

  public static SupportedGoVersionsRepository_Factory create(
      Provider<SupportedGoVersionsApi> apiProvider) {
    return new SupportedGoVersionsRepository_Factory(apiProvider);
  }

  public static SupportedGoVersionsRepository newInstance(SupportedGoVersionsApi api) {
    return new SupportedGoVersionsRepository(api);
  }
}
