/*
 * Binds the LoginRepository interface by calling providesLoginRepository on a
 * LoginModules.RepositoryModule with an OAuthApi and a GoogleOAuthApi. The factory keeps the
 * module and a provider for each API. get() resolves both APIs and routes through the static
 * providesLoginRepository, which checks the result for null. Because the module picks the returned
 * object, this factory can yield a different implementation than LoginRepositoryImpl_Factory,
 * which always calls the LoginRepositoryImpl constructor.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.GoogleOAuthApi;
import com.norletix.go_app.features.login.data.api.OAuthApi;
import com.norletix.go_app.features.login.data.repository.LoginRepository;

public final class LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private final LoginModules.RepositoryModule module;

  private final Provider<OAuthApi> oAuthApiProvider;

  private final Provider<GoogleOAuthApi> googleOAuthApiProvider;

  public LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory(
      LoginModules.RepositoryModule module, Provider<OAuthApi> oAuthApiProvider,
      Provider<GoogleOAuthApi> googleOAuthApiProvider) {
    this.module = module;
    this.oAuthApiProvider = oAuthApiProvider;
    this.googleOAuthApiProvider = googleOAuthApiProvider;
  }

  @Override
  public LoginRepository get() {
    // Left-to-right evaluation resolves OAuthApi before GoogleOAuthApi on each call, and neither
    // value is kept between calls.
    return providesLoginRepository(module, oAuthApiProvider.get(), googleOAuthApiProvider.get());
  }

  public static LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory create(
      LoginModules.RepositoryModule module, Provider<OAuthApi> oAuthApiProvider,
      Provider<GoogleOAuthApi> googleOAuthApiProvider) {
    return new LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory(module, oAuthApiProvider, googleOAuthApiProvider);
  }

  public static LoginRepository providesLoginRepository(LoginModules.RepositoryModule instance,
      OAuthApi oAuthApi, GoogleOAuthApi googleOAuthApi) {
    // Dagger's check throws NullPointerException if the module returns null, so a broken binding
    // fails at the point of injection rather than on first use of the repository.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginRepository(oAuthApi, googleOAuthApi));
  }
}
