/*
 * Supplies PayAsYouGoRepository objects to Dagger, which need an Android Context, a PayAsYouGoApi
 * and a CacheRepository. The factory stores one provider per dependency, and get resolves all
 * three and passes them to newInstance, which builds the repository.
 */
package com.norletix.go_app.repositories.norletix_pay;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go_app.api.PayAsYouGoApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class PayAsYouGoRepository_Factory implements Factory<PayAsYouGoRepository> {
  /**
   * Resolved on every get, like the other two providers, so the repository receives whatever
   * Context this provider yields.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PayAsYouGoApi> payAsYouGoApiProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public PayAsYouGoRepository_Factory(Provider<Context> contextProvider,
      Provider<PayAsYouGoApi> payAsYouGoApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.payAsYouGoApiProvider = payAsYouGoApiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public PayAsYouGoRepository get() {
    // Arguments are resolved left to right as context, api, then cache repository, which is the
    // order the constructor takes them; each call builds a new repository.
    return newInstance(contextProvider.get(), payAsYouGoApiProvider.get(), cacheRepositoryProvider.get());
  }

  public static PayAsYouGoRepository_Factory create(Provider<Context> contextProvider,
      Provider<PayAsYouGoApi> payAsYouGoApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new PayAsYouGoRepository_Factory(contextProvider, payAsYouGoApiProvider, cacheRepositoryProvider);
  }

  /**
   * get relies on this, so adding or reordering constructor parameters requires matching changes
   * here, in get, and in the factory's fields and create.
   */
  public static PayAsYouGoRepository newInstance(Context context, PayAsYouGoApi payAsYouGoApi,
      CacheRepository cacheRepository) {
    return new PayAsYouGoRepository(context, payAsYouGoApi, cacheRepository);
  }
}
