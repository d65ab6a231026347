/*
 * Produces an OAuthApi by passing a Retrofit instance to the providesOauthApi method of a
 * LoginModules.ApiModule. Construction stores the module and the Retrofit provider. get() resolves
 * Retrofit on each call and routes through the static providesOauthApi, which checks the result
 * for null.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.OAuthApi;

import retrofit2.Retrofit;

public final class LoginModules_ApiModule_ProvidesOauthApiFactory implements Factory<OAuthApi> {
  private final LoginModules.ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModules_ApiModule_ProvidesOauthApiFactory(LoginModules.ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthApi get() {
    // Nothing is cached, so each call asks the module again for an API object.
    return providesOauthApi(module, retrofitProvider.get());
  }

  public static LoginModules_ApiModule_ProvidesOauthApiFactory create(
      LoginModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginModules_ApiModule_ProvidesOauthApiFactory(module, retrofitProvider);
  }

  public static OAuthApi providesOauthApi(LoginModules.ApiModule instance, Retrofit retrofit) {
    // A null from the module method raises NullPointerException here rather than later in the code
    // that depends on OAuthApi.
    return Preconditions.checkNotNullFromProvides(instance.providesOauthApi(retrofit));
  }
}
