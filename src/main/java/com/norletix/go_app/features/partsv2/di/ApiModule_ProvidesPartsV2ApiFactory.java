/*
 * Supplies the PartApi binding by calling ApiModule.providesPartsV2Api. It keeps the module object
 * and a Retrofit provider, and get() resolves Retrofit each time before delegating.
 */
package com.norletix.go_app.features.partsv2.di;

import com.norletix.go_app.features.partsv2.data.remote.PartApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesPartsV2ApiFactory implements Factory<PartApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesPartsV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartApi get() {
    // Each call re-enters the module method, so whether the same API object is reused depends on
    // that method and on the binding's scope.
    return providesPartsV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesPartsV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesPartsV2ApiFactory(module, retrofitProvider);
  }

  public static PartApi providesPartsV2Api(ApiModule instance, Retrofit retrofit) {
    // This call throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPartsV2Api(retrofit));
  }
}
