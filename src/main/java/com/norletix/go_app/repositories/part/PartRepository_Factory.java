package com.norletix.go_app.repositories.part;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.PartApi;

public final class PartRepository_Factory implements b_2<PartRepository> {
  private final f<PartApi> apiProvider;

  public PartRepository_Factory(f<PartApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartRepository get() {
    // Every call constructs a fresh PartRepository from whatever api the provider returns at that
    // moment.
    return newInstance(apiProvider.get());
  }

  public static PartRepository_Factory create(f<PartApi> apiProvider) {
    return new PartRepository_Factory(apiProvider);
  }

  public static PartRepository newInstance(PartApi api) {
    return new PartRepository(api);
  }
}
