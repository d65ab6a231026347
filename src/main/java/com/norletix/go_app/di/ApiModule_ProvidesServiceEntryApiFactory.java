/*
 * Yields the service entry API by passing the Retrofit from its provider into the module's
 * providesServiceEntryApi, with the result null-checked.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.ServiceEntryApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesServiceEntryApiFactory implements Factory<ServiceEntryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesServiceEntryApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceEntryApi get() {
    return providesServiceEntryApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesServiceEntryApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesServiceEntryApiFactory(module, retrofitProvider);
  }

  /**
   * Does the work behind get(). A null from the module method makes checkNotNullFromProvides throw
   * a NullPointerException, so the caller never receives a null ServiceEntryApi.
   */
  public static ServiceEntryApi providesServiceEntryApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceEntryApi(retrofit));
  }
}
