package com.norletix.go_app.features.selectors.assets;

import injection.ButtonContent;
import injection.EventsProvidersManager;

public final class AssetsApi_Factory implements EventsProvidersManager<AssetsApi> {
  private final ButtonContent<RetrofitAssetsApi> apiProvider;

  public AssetsApi_Factory(ButtonContent<RetrofitAssetsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AssetsApi get() {
    // Resolves RetrofitAssetsApi on every call and wraps it in a new AssetsApi.
    return newInstance(apiProvider.get());
  }

  public static AssetsApi_Factory create(ButtonContent<RetrofitAssetsApi> apiProvider) {
    return new AssetsApi_Factory(apiProvider);
  }

  /**
   * Direct path for callers already holding the API.
   */
  public static AssetsApi newInstance(RetrofitAssetsApi api) {
    return new AssetsApi(api);
  }
}
