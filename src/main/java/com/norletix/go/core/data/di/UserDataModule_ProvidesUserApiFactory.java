/*
 * Turns a Retrofit instance into a UserApi by delegating to
 * UserDataModule.INSTANCE.providesUserApi. The Retrofit is taken from its provider on each get()
 * call, so the Retrofit behind the API depends on how that provider is bound.
 */
package com.norletix.go.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.core.data.remote.UserApi;

import retrofit2.Retrofit;

public final class UserDataModule_ProvidesUserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public UserDataModule_ProvidesUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return providesUserApi(retrofitProvider.get());
  }

  public static UserDataModule_ProvidesUserApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new UserDataModule_ProvidesUserApiFactory(retrofitProvider);
  }

  public static UserApi providesUserApi(Retrofit retrofit) {
    // A null UserApi from the module raises a NullPointerException here instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserApi(retrofit));
  }
}
