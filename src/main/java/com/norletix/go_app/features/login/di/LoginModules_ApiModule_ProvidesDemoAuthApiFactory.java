/*
 * Produces a DemoAuthApi by passing a Retrofit instance to the providesDemoAuthApi method of a
 * LoginModules.ApiModule. get() resolves Retrofit from its provider on each call, then sends the
 * work through the static providesDemoAuthApi. Callers holding a module and a Retrofit can use
 * that static method without a factory.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.DemoAuthApi;

import retrofit2.Retrofit;

public final class LoginModules_ApiModule_ProvidesDemoAuthApiFactory implements Factory<DemoAuthApi> {
  private final LoginModules.ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModules_ApiModule_ProvidesDemoAuthApiFactory(LoginModules.ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DemoAuthApi get() {
    // Retrofit is resolved only here, when an API is requested, never at construction.
    return providesDemoAuthApi(module, retrofitProvider.get());
  }

  public static LoginModules_ApiModule_ProvidesDemoAuthApiFactory create(
      LoginModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginModules_ApiModule_ProvidesDemoAuthApiFactory(module, retrofitProvider);
  }

  public static DemoAuthApi providesDemoAuthApi(LoginModules.ApiModule instance,
      Retrofit retrofit) {
    // A null result from the module method makes this throw NullPointerException, so a broken
    // binding fails at injection time rather than on first use.
    return Preconditions.checkNotNullFromProvides(instance.providesDemoAuthApi(retrofit));
  }
}
