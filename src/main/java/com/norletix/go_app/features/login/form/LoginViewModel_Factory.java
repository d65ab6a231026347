/*
 * Builds LoginViewModel objects from two providers, one for the login repository and one for the
 * session service. get fetches a value from each provider and passes both to newInstance, which
 * calls the view model constructor. The static create and newInstance give the same results as the
 * constructor and get, without needing a factory instance or a provider, respectively.
 */
package com.norletix.go_app.features.login.form;

import com.norletix.go_app.repositories.login.LoginRepository;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * This SessionService is the type from the common session package. It is not the go_app.services
   * type that InitialActivity receives, so the two types are not interchangeable.
   */
  private final Provider<SessionService> sessionServiceProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are queried on every call, in constructor-argument order, so each get yields
    // a separate LoginViewModel.
    return newInstance(loginRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, sessionServiceProvider);
  }

  public static LoginViewModel newInstance(LoginRepository loginRepository,
      SessionService sessionService) {
    return new LoginViewModel(loginRepository, sessionService);
  }
}
