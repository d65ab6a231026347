/*
 * Obtains a ContactsApi from an ApiModule instance and a Retrofit. Unlike the singleton-module
 * factories, the module instance is held as a field and passed into the static method, which calls
 * provideContactV2Api on it. get() fetches a Retrofit from the provider on each call.
 */
package com.norletix.go_app.features.contacts.di;

import com.norletix.go_app.features.contacts.data.remote.ContactsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideContactV2ApiFactory implements Factory<ContactsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideContactV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApi get() {
    return provideContactV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideContactV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideContactV2ApiFactory(module, retrofitProvider);
  }

  public static ContactsApi provideContactV2Api(ApiModule instance, Retrofit retrofit) {
    // Throws if the module returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideContactV2Api(retrofit));
  }
}
