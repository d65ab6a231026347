package com.norletix.go_app.di;

import injection.InstanceFactory;
import injection.InstanceProvider;
import injection.NullChecks;

import com.norletix.go_app.api.VendorApi;

import retrofit2.Retrofit;

/**
 * Adapter over ApiModule.providesVendorApi. Nothing built is cached here, so every get() reaches
 * the module again.
 */
public final class ApiModule_ProvidesVendorApiFactory implements InstanceFactory<VendorApi> {
  private final ApiModule module;

  private final InstanceProvider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesVendorApiFactory(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VendorApi get() {
    // A fresh Retrofit lookup happens on each call.
    return providesVendorApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesVendorApiFactory create(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesVendorApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without the factory when a Retrofit is available. The return value passes
   * NullChecks.checkNotNull.
   */
  public static VendorApi providesVendorApi(ApiModule instance, Retrofit retrofit) {
    return NullChecks.checkNotNull(instance.providesVendorApi(retrofit));
  }
}
