/*
 * Supplies a VmrsSystemApi to Dagger by passing a Retrofit from the stored provider to
 * ApiModule.provideVmrsSystemApi. The object is built only when get() or the static
 * provideVmrsSystemApi runs.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VmrsSystemApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVmrsSystemApiFactory implements Factory<VmrsSystemApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsSystemApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsSystemApi get() {
    // The Retrofit is fetched at call time, once per call, and the module method is re-run each
    // time. There is no caching here.
    return provideVmrsSystemApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsSystemApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsSystemApiFactory(module, retrofitProvider);
  }

  public static VmrsSystemApi provideVmrsSystemApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVmrsSystemApi(retrofit));
  }
}
