/*
 * Builds TireRepositoryImpl instances. get pulls a TireApi from the stored provider and passes it
 * to newInstance, which calls the constructor, while create only wraps the provider.
 */
package com.norletix.go_app.features.tires.data.repository;

import com.norletix.go_app.features.tires.data.remote.TireApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TireRepositoryImpl_Factory implements Factory<TireRepositoryImpl> {
  private final Provider<TireApi> apiProvider;

  public TireRepositoryImpl_Factory(Provider<TireApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TireRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static TireRepositoryImpl_Factory create(Provider<TireApi> apiProvider) {
    return new TireRepositoryImpl_Factory(apiProvider);
  }

  // Can be used without a provider when the caller already holds a TireApi.
  public static TireRepositoryImpl newInstance(TireApi api) {
    return new TireRepositoryImpl(api);
  }
}
