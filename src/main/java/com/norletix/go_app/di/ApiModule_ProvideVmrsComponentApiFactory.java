package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VmrsComponentApi;

import retrofit2.Retrofit;

/**
 * Supplies the VmrsComponentApi that the module builds from the Retrofit handed over by the
 * provider.
 */
public final class ApiModule_ProvideVmrsComponentApiFactory implements b_2<VmrsComponentApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsComponentApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsComponentApi get() {
    // Every call reads the provider and asks the module again. This class holds no cached API.
    return provideVmrsComponentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsComponentApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsComponentApiFactory(module, retrofitProvider);
  }

  public static VmrsComponentApi provideVmrsComponentApi(ApiModule instance, Retrofit retrofit) {
    return e.d(instance.provideVmrsComponentApi(retrofit));
  }
}
