/*
 * Builds AccountLimitsRepositoryImpl objects from an AccountApi and a CacheRepository. get()
 * resolves both providers on each call and passes them to newInstance, which invokes the
 * constructor directly. As a result, every get() call yields a new repository object.
 */
package com.norletix.go_app.features.accounts.limits;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go_app.api.AccountApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class AccountLimitsRepositoryImpl_Factory implements Factory<AccountLimitsRepositoryImpl> {
  /**
   * Both providers stay unresolved until get() is called.
   */
  private final Provider<AccountApi> apiProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public AccountLimitsRepositoryImpl_Factory(Provider<AccountApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public AccountLimitsRepositoryImpl get() {
    return newInstance(apiProvider.get(), cacheRepositoryProvider.get());
  }

  public static AccountLimitsRepositoryImpl_Factory create(Provider<AccountApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new AccountLimitsRepositoryImpl_Factory(apiProvider, cacheRepositoryProvider);
  }

  public static AccountLimitsRepositoryImpl newInstance(AccountApi api,
      CacheRepository cacheRepository) {
    return new AccountLimitsRepositoryImpl(api, cacheRepository);
  }
}
