/*
 * Produces the GoogleOAuthApi by handing a Retrofit instance to the module's
 * providesGoogleLoginApi method. The type and the method are named differently, but this factory
 * is the only link between them here. get() resolves Retrofit on each call and delegates to the
 * static method of the same name.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.GoogleOAuthApi;

import retrofit2.Retrofit;

public final class LoginModules_ApiModule_ProvidesGoogleLoginApiFactory implements Factory<GoogleOAuthApi> {
  private final LoginModules.ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModules_ApiModule_ProvidesGoogleLoginApiFactory(LoginModules.ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleOAuthApi get() {
    // Retrofit comes from the provider at call time, so the factory can be built before Retrofit
    // is available.
    return providesGoogleLoginApi(module, retrofitProvider.get());
  }

  public static LoginModules_ApiModule_ProvidesGoogleLoginApiFactory create(
      LoginModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginModules_ApiModule_ProvidesGoogleLoginApiFactory(module, retrofitProvider);
  }

  public static GoogleOAuthApi providesGoogleLoginApi(LoginModules.ApiModule instance,
      Retrofit retrofit) {
    // The Dagger check turns a null return into a NullPointerException here, at the point of
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleLoginApi(retrofit));
  }
}
