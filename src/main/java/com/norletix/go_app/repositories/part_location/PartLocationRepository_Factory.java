package com.norletix.go_app.repositories.part_location;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.PartLocationApi;

public final class PartLocationRepository_Factory implements b_2<PartLocationRepository> {
  /**
   * Left unread until get(), so creating the factory does not need the api yet.
   */
  private final f<PartLocationApi> apiProvider;

  public PartLocationRepository_Factory(f<PartLocationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartLocationRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PartLocationRepository_Factory create(
      f<PartLocationApi> apiProvider) {
    return new PartLocationRepository_Factory(apiProvider);
  }

  /**
   * Static, so the repository can be built without a factory instance.
   */
  public static PartLocationRepository newInstance(PartLocationApi api) {
    return new PartLocationRepository(api);
  }
}
