package com.norletix.go_app.repositories.asset;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.AssetApi;

/**
 * Has one dependency. Each get() constructs a new AssetRepository around whatever the field
 * returns.
 */
public final class AssetRepository_Factory implements b_2<AssetRepository> {
  private final f<AssetApi> apiProvider;

  public AssetRepository_Factory(f<AssetApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AssetRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AssetRepository_Factory create(f<AssetApi> apiProvider) {
    return new AssetRepository_Factory(apiProvider);
  }

  public static AssetRepository newInstance(AssetApi api) {
    return new AssetRepository(api);
  }
}
