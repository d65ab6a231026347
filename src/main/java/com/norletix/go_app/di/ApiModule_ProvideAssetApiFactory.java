package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.AssetApi;

import retrofit2.Retrofit;

/**
 * Supplies the AssetApi that the module builds from the Retrofit given by the provider.
 */
public final class ApiModule_ProvideAssetApiFactory implements b_2<AssetApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideAssetApiFactory(ApiModule module, f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetApi get() {
    // Each call fetches a Retrofit and asks the module again, because this class stores no result.
    return provideAssetApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAssetApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAssetApiFactory(module, retrofitProvider);
  }

  public static AssetApi provideAssetApi(ApiModule instance, Retrofit retrofit) {
    return e.d(instance.provideAssetApi(retrofit));
  }
}
