/*
 * Builds AccountRepository objects from an AccountApi and a CacheRepository. Both providers are
 * kept from construction. Each get resolves them in that order and passes the results to
 * newInstance, which calls the repository constructor.
 */
package com.norletix.go_app.repositories.account;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.AccountApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountApi> apiProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public AccountRepository_Factory(Provider<AccountApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call produces a separate AccountRepository; the factory keeps no repository instance
    // between calls.
    return newInstance(apiProvider.get(), cacheRepositoryProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AccountApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new AccountRepository_Factory(apiProvider, cacheRepositoryProvider);
  }

  public static AccountRepository newInstance(AccountApi api, CacheRepository cacheRepository) {
    return new AccountRepository(api, cacheRepository);
  }
}
