/*
 * Supplies ServiceTasksApi instances to Dagger, building each one from a Retrofit taken from the
 * provider through ApiModule.provideServiceTaskV2Api.
 */
package com.norletix.go_app.core.di;

import com.norletix.go_app.core.data.remote.ServiceTasksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideServiceTaskV2ApiFactory implements Factory<ServiceTasksApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideServiceTaskV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is fetched lazily here, at each get(), rather than in the constructor, and the
   * module is invoked anew every time.
   */
  @Override
  public ServiceTasksApi get() {
    return provideServiceTaskV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideServiceTaskV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideServiceTaskV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static form used without the factory; checkNotNullFromProvides rejects a null from the module
   * by throwing NullPointerException, so callers never receive null.
   */
  public static ServiceTasksApi provideServiceTaskV2Api(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceTaskV2Api(retrofit));
  }
}
