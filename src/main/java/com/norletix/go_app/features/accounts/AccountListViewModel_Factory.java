/*
 * Builds AccountListViewModel instances from a SessionService and an AccountRepository. get()
 * draws one value from each stored provider per call and hands both to newInstance, which invokes
 * the view model's constructor. create() only wraps the two providers in a new factory.
 */
package com.norletix.go_app.features.accounts;

import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountListViewModel_Factory implements Factory<AccountListViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountListViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountListViewModel get() {
    // Providers are read in constructor-parameter order. A new view model results from every call
    // and none is retained here, so two calls yield two distinct objects.
    return newInstance(sessionServiceProvider.get(), accountRepositoryProvider.get());
  }

  public static AccountListViewModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountListViewModel_Factory(sessionServiceProvider, accountRepositoryProvider);
  }

  public static AccountListViewModel newInstance(SessionService sessionService,
      AccountRepository accountRepository) {
    return new AccountListViewModel(sessionService, accountRepository);
  }
}
