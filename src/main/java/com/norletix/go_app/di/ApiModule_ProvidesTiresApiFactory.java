/*
 * Supplies the TireApi by running the module's providesTiresApi on a Retrofit drawn from
 * retrofitProvider, with a null check on the outcome.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.features.tires.data.remote.TireApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesTiresApiFactory implements Factory<TireApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesTiresApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call repeats the provider lookup and the module call. Any sharing of one TireApi across
   * calls must come from the provider or module, not from this class.
   */
  @Override
  public TireApi get() {
    return providesTiresApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesTiresApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesTiresApiFactory(module, retrofitProvider);
  }

  public static TireApi providesTiresApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesTiresApi(retrofit));
  }
}
