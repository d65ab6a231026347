package com.norletix.go_app.features.login.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.features.login.data.api.GoogleOAuthApi;
import com.norletix.go_app.features.login.data.api.OAuthApi;
import com.norletix.go_app.features.login.data.repository.LoginRepository;

/**
 * Exposes the LoginRepository type via the module, alongside LoginRepositoryImpl_Factory, which
 * constructs the concrete class from the same two APIs.
 */
public final class LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory implements b_2<LoginRepository> {
  private final LoginModules.RepositoryModule module;

  private final f<OAuthApi> oAuthApiProvider;

  private final f<GoogleOAuthApi> googleOAuthApiProvider;

  public LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory(
      LoginModules.RepositoryModule module, f<OAuthApi> oAuthApiProvider,
      f<GoogleOAuthApi> googleOAuthApiProvider) {
    this.module = module;
    this.oAuthApiProvider = oAuthApiProvider;
    this.googleOAuthApiProvider = googleOAuthApiProvider;
  }

  @Override
  public LoginRepository get() {
    // The OAuth API is requested before the Google one, since Java evaluates arguments left to
    // right. Both are requested again on every call.
    return providesLoginRepository(module, oAuthApiProvider.get(), googleOAuthApiProvider.get());
  }

  public static LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory create(
      LoginModules.RepositoryModule module, f<OAuthApi> oAuthApiProvider,
      f<GoogleOAuthApi> googleOAuthApiProvider) {
    return new LoginModules_RepositoryModule_ProvidesLoginRepositoryFactory(module, oAuthApiProvider, googleOAuthApiProvider);
  }

  /**
   * Argument order, OAuth first and Google second, must match the module's providesLoginRepository
   * signature.
   */
  public static LoginRepository providesLoginRepository(LoginModules.RepositoryModule instance,
      OAuthApi oAuthApi, GoogleOAuthApi googleOAuthApi) {
    // What e.d returns for the module's repository is the value callers receive.
    return e.d(instance.providesLoginRepository(oAuthApi, googleOAuthApi));
  }
}
