/*
 * Supplies a LabelsApi to a Dagger graph. Each get call takes a Retrofit from the injected
 * provider and passes it, with the module, to provideLabelsV2Api. That method delegates to the
 * module and throws if the module returns null. No result is cached, so every get call reaches the
 * module again.
 */
package com.norletix.go_app.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.core.data.remote.LabelsApi;

import retrofit2.Retrofit;

public final class LabelsModules_Apis_ProvideLabelsV2ApiFactory implements Factory<LabelsApi> {
  private final LabelsModules.Apis module;

  /**
   * Read on each get call, so whether the same Retrofit comes back depends on how the provider is
   * scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public LabelsApi get() {
    return provideLabelsV2Api(module, retrofitProvider.get());
  }

  public LabelsModules_Apis_ProvideLabelsV2ApiFactory(LabelsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LabelsModules_Apis_ProvideLabelsV2ApiFactory create(LabelsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    return new LabelsModules_Apis_ProvideLabelsV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a module and a Retrofit can use it without building the
   * factory.
   */
  public static LabelsApi provideLabelsV2Api(LabelsModules.Apis instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLabelsV2Api(retrofit));
  }
}
