/*
 * Supplies an AssetApi to Dagger by asking ApiModule to build one from a Retrofit instance. The
 * Retrofit comes from the provider given at construction time and is requested only when get()
 * runs.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.AssetApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAssetApiFactory implements Factory<AssetApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAssetApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetApi get() {
    // This fetches a fresh value from retrofitProvider and re-invokes the module on every call.
    // The factory stores no AssetApi.
    return provideAssetApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAssetApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAssetApiFactory(module, retrofitProvider);
  }

  public static AssetApi provideAssetApi(ApiModule instance, Retrofit retrofit) {
    // A null AssetApi from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetApi(retrofit));
  }
}
