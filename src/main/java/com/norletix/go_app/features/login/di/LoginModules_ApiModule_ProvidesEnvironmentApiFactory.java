/*
 * Produces an EnvironmentApi by calling providesEnvironmentApi on a LoginModules.ApiModule with a
 * Retrofit instance. get() resolves Retrofit from its provider on each call and delegates to the
 * static providesEnvironmentApi. That static method can also be used directly by callers that
 * already hold a module and a Retrofit.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.EnvironmentApi;

import retrofit2.Retrofit;

public final class LoginModules_ApiModule_ProvidesEnvironmentApiFactory implements Factory<EnvironmentApi> {
  private final LoginModules.ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModules_ApiModule_ProvidesEnvironmentApiFactory(LoginModules.ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvironmentApi get() {
    // Every get() pulls Retrofit again, so this factory keeps no API instance of its own.
    return providesEnvironmentApi(module, retrofitProvider.get());
  }

  public static LoginModules_ApiModule_ProvidesEnvironmentApiFactory create(
      LoginModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginModules_ApiModule_ProvidesEnvironmentApiFactory(module, retrofitProvider);
  }

  public static EnvironmentApi providesEnvironmentApi(LoginModules.ApiModule instance,
      Retrofit retrofit) {
    // If the module method returns null, the Dagger precondition check throws NullPointerException
    // instead of passing null into dependent objects.
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentApi(retrofit));
  }
}
