/*
 * Supplies LoginRepositoryImpl objects through Dagger's Factory interface. The factory holds two
 * providers, one for OAuthApi and one for GoogleOAuthApi. get() resolves both and passes them to
 * newInstance, which always calls the constructor. The static create and newInstance methods let
 * callers either wrap providers or supply ready API objects.
 */
package com.norletix.go_app.features.login.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.GoogleOAuthApi;
import com.norletix.go_app.features.login.data.api.OAuthApi;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<OAuthApi> oAuthApiProvider;

  private final Provider<GoogleOAuthApi> googleOAuthApiProvider;

  public LoginRepositoryImpl_Factory(Provider<OAuthApi> oAuthApiProvider,
      Provider<GoogleOAuthApi> googleOAuthApiProvider) {
    this.oAuthApiProvider = oAuthApiProvider;
    this.googleOAuthApiProvider = googleOAuthApiProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Java evaluates arguments left to right, so the OAuthApi provider is queried before the
    // GoogleOAuthApi one, and both are queried again on every call.
    return newInstance(oAuthApiProvider.get(), googleOAuthApiProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider<OAuthApi> oAuthApiProvider,
      Provider<GoogleOAuthApi> googleOAuthApiProvider) {
    return new LoginRepositoryImpl_Factory(oAuthApiProvider, googleOAuthApiProvider);
  }

  /**
   * Argument order must match the LoginRepositoryImpl constructor, which takes the plain OAuth API
   * first.
   */
  public static LoginRepositoryImpl newInstance(OAuthApi oAuthApi, GoogleOAuthApi googleOAuthApi) {
    return new LoginRepositoryImpl(oAuthApi, googleOAuthApi);
  }
}
