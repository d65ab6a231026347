package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VmrsAssemblyApi;

import retrofit2.Retrofit;

/**
 * Supplies the VmrsAssemblyApi that the module builds from the Retrofit taken from the provider.
 */
public final class ApiModule_ProvideVmrsAssemblyApiFactory implements b_2<VmrsAssemblyApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsAssemblyApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsAssemblyApi get() {
    // The Retrofit is fetched only when get() runs, so construction does not touch the provider.
    return provideVmrsAssemblyApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsAssemblyApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsAssemblyApiFactory(module, retrofitProvider);
  }

  public static VmrsAssemblyApi provideVmrsAssemblyApi(ApiModule instance, Retrofit retrofit) {
    return e.d(instance.provideVmrsAssemblyApi(retrofit));
  }
}
