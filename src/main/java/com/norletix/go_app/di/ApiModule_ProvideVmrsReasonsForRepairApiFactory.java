package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VmrsReasonsForRepairApi;

import retrofit2.Retrofit;

/**
 * Supplies the VmrsReasonsForRepairApi that the module builds from the Retrofit given by the
 * injected provider.
 */
public final class ApiModule_ProvideVmrsReasonsForRepairApiFactory implements b_2<VmrsReasonsForRepairApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsReasonsForRepairApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsReasonsForRepairApi get() {
    // The provider is read on each call rather than at construction, and the API built is not kept
    // here.
    return provideVmrsReasonsForRepairApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsReasonsForRepairApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsReasonsForRepairApiFactory(module, retrofitProvider);
  }

  public static VmrsReasonsForRepairApi provideVmrsReasonsForRepairApi(ApiModule instance,
      Retrofit retrofit) {
    return e.d(instance.provideVmrsReasonsForRepairApi(retrofit));
  }
}
