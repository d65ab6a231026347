/*
 * Supplies a VmrsComponentApi to Dagger by asking ApiModule.provideVmrsComponentApi to build one
 * from a Retrofit. The factory holds only the module and the Retrofit provider, and both are used
 * in get().
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VmrsComponentApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVmrsComponentApiFactory implements Factory<VmrsComponentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsComponentApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsComponentApi get() {
    // Every call pulls a Retrofit from the provider before calling the module. Neither the
    // Retrofit nor the VmrsComponentApi is cached here.
    return provideVmrsComponentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsComponentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsComponentApiFactory(module, retrofitProvider);
  }

  public static VmrsComponentApi provideVmrsComponentApi(ApiModule instance, Retrofit retrofit) {
    // A null return from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideVmrsComponentApi(retrofit));
  }
}
