package com.norletix.go.core.data.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.core.data.remote.UserApi;

import retrofit2.Retrofit;

/**
 * Turns the injected Retrofit into a UserApi. Which Retrofit arrives is decided by the provider
 * binding, not here.
 */
public final class UserDataModule_ProvidesUserApiFactory implements b_2<UserApi> {
  private final f<Retrofit> retrofitProvider;

  public UserDataModule_ProvidesUserApiFactory(f<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return providesUserApi(retrofitProvider.get());
  }

  public static UserDataModule_ProvidesUserApiFactory create(
      f<Retrofit> retrofitProvider) {
    return new UserDataModule_ProvidesUserApiFactory(retrofitProvider);
  }

  /**
   * Delegates to the UserDataModule singleton for callers that already have a Retrofit.
   */
  public static UserApi providesUserApi(Retrofit retrofit) {
    return e.d(UserDataModule.INSTANCE.providesUserApi(retrofit));
  }
}
