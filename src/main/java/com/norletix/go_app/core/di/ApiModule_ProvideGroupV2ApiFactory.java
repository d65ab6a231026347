/*
 * Supplies GroupsApi instances to Dagger by taking a Retrofit from its provider and passing it to
 * ApiModule.provideGroupV2Api.
 */
package com.norletix.go_app.core.di;

import com.norletix.go_app.core.data.remote.GroupsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideGroupV2ApiFactory implements Factory<GroupsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideGroupV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call pulls a Retrofit from the provider and asks the module again, so this factory holds
   * no instance of its own.
   */
  @Override
  public GroupsApi get() {
    return provideGroupV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideGroupV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideGroupV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point that needs no factory object; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static GroupsApi provideGroupV2Api(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupV2Api(retrofit));
  }
}
