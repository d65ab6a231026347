/*
 * Supplies the vendor API by applying the module's providesVendorApi to the Retrofit from
 * retrofitProvider, refusing a null result.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.VendorApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesVendorApiFactory implements Factory<VendorApi> {
  /**
   * Module instance that does the construction. It is kept for the factory's lifetime and invoked
   * again on every get().
   */
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesVendorApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VendorApi get() {
    return providesVendorApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesVendorApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesVendorApiFactory(module, retrofitProvider);
  }

  public static VendorApi providesVendorApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesVendorApi(retrofit));
  }
}
