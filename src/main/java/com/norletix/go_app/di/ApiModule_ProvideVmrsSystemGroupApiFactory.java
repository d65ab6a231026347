/*
 * Supplies a VmrsSystemGroupApi to Dagger through ApiModule.provideVmrsSystemGroupApi, fed by a
 * Retrofit from the provider given at construction time. The constructor and create only store the
 * module and the provider.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VmrsSystemGroupApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVmrsSystemGroupApiFactory implements Factory<VmrsSystemGroupApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVmrsSystemGroupApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VmrsSystemGroupApi get() {
    // Each call requests a Retrofit and then calls the module, repeating both steps every time.
    // This factory holds no VmrsSystemGroupApi of its own.
    return provideVmrsSystemGroupApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVmrsSystemGroupApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVmrsSystemGroupApiFactory(module, retrofitProvider);
  }

  public static VmrsSystemGroupApi provideVmrsSystemGroupApi(ApiModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideVmrsSystemGroupApi(retrofit));
  }
}
