/*
 * Supplies a VmrsReasonsForRepairApi to Dagger through ApiModule.provideVmrsReasonsForRepairApi,
 * using a Retrofit from the stored provider. Construction only saves references, and the static
 * helper lets a caller holding a module and a Retrofit skip the factory object.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VmrsReasonsForRepairApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVmrsReasonsForRepairApiFactory implements Factory<VmrsReasonsForRepairApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsReasonsForRepairApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsReasonsForRepairApi get() {
    // Each call resolves a fresh value from retrofitProvider and calls the module again. No
    // VmrsReasonsForRepairApi is kept between calls.
    return provideVmrsReasonsForRepairApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsReasonsForRepairApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsReasonsForRepairApiFactory(module, retrofitProvider);
  }

  public static VmrsReasonsForRepairApi provideVmrsReasonsForRepairApi(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVmrsReasonsForRepairApi(retrofit));
  }
}
