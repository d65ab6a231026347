/*
 * Supplies a ServiceTasksApi to Dagger through ApiModule.provideServiceTaskV2Api. The Retrofit it
 * needs is pulled from the stored provider only when get() is called. The static method can be
 * used directly by a caller that already has a module and a Retrofit.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.core.data.remote.ServiceTasksApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideServiceTaskV2ApiFactory implements Factory<ServiceTasksApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideServiceTaskV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceTasksApi get() {
    // Each call fetches a Retrofit and runs the module method again. This factory holds no cached
    // ServiceTasksApi.
    return provideServiceTaskV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideServiceTaskV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideServiceTaskV2ApiFactory(module, retrofitProvider);
  }

  public static ServiceTasksApi provideServiceTaskV2Api(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceTaskV2Api(retrofit));
  }
}
