/*
 * Supplies the service task API by handing the provider's Retrofit to the module's
 * providesServiceTaskApi and null-checking what it returns.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.ServiceTaskApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesServiceTaskApiFactory implements Factory<ServiceTaskApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesServiceTaskApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceTaskApi get() {
    return providesServiceTaskApi(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the public constructor. Arguments are stored unchecked, so a null here fails
   * only later, when get() dereferences it.
   */
  public static ApiModule_ProvidesServiceTaskApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesServiceTaskApiFactory(module, retrofitProvider);
  }

  public static ServiceTaskApi providesServiceTaskApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceTaskApi(retrofit));
  }
}
