/*
 * Supplies AssetsApi to Dagger. Each get() takes a RetrofitAssetsApi from the provider and passes
 * it to newInstance, which wraps it in a new AssetsApi; create() only stores the provider.
 */
package com.norletix.go_app.features.selectors.assets;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class AssetsApi_Factory implements Factory<AssetsApi> {
  private final Provider<RetrofitAssetsApi> apiProvider;

  public AssetsApi_Factory(Provider<RetrofitAssetsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AssetsApi get() {
    return newInstance(apiProvider.get());
  }

  public static AssetsApi_Factory create(Provider<RetrofitAssetsApi> apiProvider) {
    return new AssetsApi_Factory(apiProvider);
  }

  public static AssetsApi newInstance(RetrofitAssetsApi api) {
    return new AssetsApi(api);
  }
}
