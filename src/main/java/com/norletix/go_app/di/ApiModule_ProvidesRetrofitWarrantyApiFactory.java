/*
 * Supplies the warranty API by handing a Retrofit from retrofitProvider to the module's
 * providesRetrofitWarrantyApi and null-checking the result.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitWarrantyApiFactory implements Factory<RetrofitWarrantyApi> {
  /**
   * Module whose providesRetrofitWarrantyApi does the actual construction. It is kept for the
   * factory's lifetime and called again on each get().
   */
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesRetrofitWarrantyApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitWarrantyApi get() {
    return providesRetrofitWarrantyApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesRetrofitWarrantyApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRetrofitWarrantyApiFactory(module, retrofitProvider);
  }

  /**
   * Static counterpart of get() for callers that already hold the module and a Retrofit. It throws
   * a NullPointerException rather than return null.
   */
  public static RetrofitWarrantyApi providesRetrofitWarrantyApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitWarrantyApi(retrofit));
  }
}
