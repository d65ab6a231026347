/*
 * Builds WarrantiesApi for Dagger by wrapping a RetrofitWarrantyApi. get() resolves the provider
 * on each call and passes the result to newInstance, which calls the WarrantiesApi constructor,
 * while create only wraps the provider.
 */
package com.norletix.go_app.features.warranties.data;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class WarrantiesApi_Factory implements Factory<WarrantiesApi> {
  private final Provider<RetrofitWarrantyApi> apiProvider;

  public WarrantiesApi_Factory(Provider<RetrofitWarrantyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WarrantiesApi get() {
    return newInstance(apiProvider.get());
  }

  public static WarrantiesApi_Factory create(Provider<RetrofitWarrantyApi> apiProvider) {
    return new WarrantiesApi_Factory(apiProvider);
  }

  public static WarrantiesApi newInstance(RetrofitWarrantyApi api) {
    return new WarrantiesApi(api);
  }
}
