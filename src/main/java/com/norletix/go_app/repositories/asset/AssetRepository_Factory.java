/*
 * Builds AssetRepository objects from an AssetApi. The stored provider is resolved on each get,
 * and the result goes through newInstance to the repository constructor.
 */
package com.norletix.go_app.repositories.asset;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.AssetApi;

public final class AssetRepository_Factory implements Factory<AssetRepository> {
  private final Provider<AssetApi> apiProvider;

  public AssetRepository_Factory(Provider<AssetApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AssetRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AssetRepository_Factory create(Provider<AssetApi> apiProvider) {
    return new AssetRepository_Factory(apiProvider);
  }

  /**
   * Static path for callers that already hold an AssetApi.
   */
  public static AssetRepository newInstance(AssetApi api) {
    return new AssetRepository(api);
  }
}
