package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VmrsSystemApi;

import retrofit2.Retrofit;

/**
 * Supplies the VmrsSystemApi that the module builds from the Retrofit taken from the provider.
 */
public final class ApiModule_ProvideVmrsSystemApiFactory implements b_2<VmrsSystemApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsSystemApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsSystemApi get() {
    // Each call obtains a Retrofit afresh and passes it to the module, with nothing cached here.
    return provideVmrsSystemApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsSystemApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsSystemApiFactory(module, retrofitProvider);
  }

  public static VmrsSystemApi provideVmrsSystemApi(ApiModule instance, Retrofit retrofit) {
    return e.d(instance.provideVmrsSystemApi(retrofit));
  }
}
