package com.norletix.go_app.features.warranties.data;

import providers.ButtonContent;
import providers.EventsProvidersManager;

/**
 * Each get() wraps the RetrofitWarrantyApi the provider returns at that moment in a new
 * WarrantiesApi.
 */
public final class WarrantiesApi_Factory implements EventsProvidersManager<WarrantiesApi> {
  private final ButtonContent<RetrofitWarrantyApi> apiProvider;

  public WarrantiesApi_Factory(ButtonContent<RetrofitWarrantyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WarrantiesApi get() {
    return newInstance(apiProvider.get());
  }

  public static WarrantiesApi_Factory create(ButtonContent<RetrofitWarrantyApi> apiProvider) {
    return new WarrantiesApi_Factory(apiProvider);
  }

  /**
   * Static path for callers that already hold a RetrofitWarrantyApi, bypassing the provider.
   */
  public static WarrantiesApi newInstance(RetrofitWarrantyApi api) {
    return new WarrantiesApi(api);
  }
}
