/*
 * Supplies a PartApi for Dagger by calling providesPartsV2Api on a stored PartsModules.Apis
 * instance with a Retrofit value from a provider. That PartApi is the first argument
 * PartsRepositoryImpl_Factory passes to its repository. Each get() re-resolves Retrofit and calls
 * the module method again, with no caching.
 */
package com.norletix.go_app.features.parts.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.data.remote.PartApi;

import retrofit2.Retrofit;

public final class PartsModules_Apis_ProvidesPartsV2ApiFactory implements Factory<PartApi> {
  private final PartsModules.Apis module;

  private final Provider<Retrofit> retrofitProvider;

  public PartsModules_Apis_ProvidesPartsV2ApiFactory(PartsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartApi get() {
    // Calling get() twice runs the module method twice, and whether the two results are the same
    // object depends on that method.
    return providesPartsV2Api(module, retrofitProvider.get());
  }

  public static PartsModules_Apis_ProvidesPartsV2ApiFactory create(PartsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    return new PartsModules_Apis_ProvidesPartsV2ApiFactory(module, retrofitProvider);
  }

  public static PartApi providesPartsV2Api(PartsModules.Apis instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, failing
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesPartsV2Api(retrofit));
  }
}
