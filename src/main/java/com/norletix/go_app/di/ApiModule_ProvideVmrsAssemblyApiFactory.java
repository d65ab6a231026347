/*
 * Supplies a VmrsAssemblyApi to Dagger through ApiModule.provideVmrsAssemblyApi, built from a
 * Retrofit drawn from the stored provider. Nothing is created until get() or the static
 * provideVmrsAssemblyApi is called.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VmrsAssemblyApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVmrsAssemblyApiFactory implements Factory<VmrsAssemblyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsAssemblyApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsAssemblyApi get() {
    // The Retrofit is requested on each call, and the module is invoked again each time. This
    // class keeps no result.
    return provideVmrsAssemblyApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsAssemblyApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsAssemblyApiFactory(module, retrofitProvider);
  }

  public static VmrsAssemblyApi provideVmrsAssemblyApi(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVmrsAssemblyApi(retrofit));
  }
}
