package com.norletix.go_app.repositories.supported_go_versions;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.SupportedGoVersionsApi;

/**
 * The API is not requested when the factory is created. It is fetched only inside get().
 */
public final class SupportedGoVersionsRepository_Factory implements b_2<SupportedGoVersionsRepository> {
  private final f<SupportedGoVersionsApi> apiProvider;

  public SupportedGoVersionsRepository_Factory(f<SupportedGoVersionsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SupportedGoVersionsRepository get() {
    // Returns a new repository on every call rather than reusing one.
    return newInstance(apiProvider.get());
  }

  public static SupportedGoVersionsRepository_Factory create(
      f<SupportedGoVersionsApi> apiProvider) {
    return new SupportedGoVersionsRepository_Factory(apiProvider);
  }

  public static SupportedGoVersionsRepository newInstance(SupportedGoVersionsApi api) {
    return new SupportedGoVersionsRepository(api);
  }
}
