package com.norletix.go_app.repositories.account;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.AccountApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

/**
 * Pairs an AccountApi with a CacheRepository. Each get() builds a fresh AccountRepository from
 * both.
 */
public final class AccountRepository_Factory implements b_2<AccountRepository> {
  private final f<AccountApi> apiProvider;

  private final f<CacheRepository> cacheRepositoryProvider;

  public AccountRepository_Factory(f<AccountApi> apiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiProvider.get(), cacheRepositoryProvider.get());
  }

  public static AccountRepository_Factory create(f<AccountApi> apiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    return new AccountRepository_Factory(apiProvider, cacheRepositoryProvider);
  }

  /**
   * Order is API, then cache repository. The types differ, so swapping them fails to compile.
   */
  public static AccountRepository newInstance(AccountApi api, CacheRepository cacheRepository) {
    return new AccountRepository(api, cacheRepository);
  }
}
