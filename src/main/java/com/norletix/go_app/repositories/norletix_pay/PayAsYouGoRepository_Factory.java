package com.norletix.go_app.repositories.norletix_pay;

import Ca.b_2;
import Ca.f;

import android.content.Context;

import com.norletix.go_app.api.PayAsYouGoApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class PayAsYouGoRepository_Factory implements b_2<PayAsYouGoRepository> {
  private final f<Context> contextProvider;

  private final f<PayAsYouGoApi> payAsYouGoApiProvider;

  private final f<CacheRepository> cacheRepositoryProvider;

  public PayAsYouGoRepository_Factory(f<Context> contextProvider,
      f<PayAsYouGoApi> payAsYouGoApiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.payAsYouGoApiProvider = payAsYouGoApiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public PayAsYouGoRepository get() {
    // The providers are resolved left to right on each call. If any one of them throws, the build
    // stops and no repository is returned.
    return newInstance(contextProvider.get(), payAsYouGoApiProvider.get(), cacheRepositoryProvider.get());
  }

  public static PayAsYouGoRepository_Factory create(f<Context> contextProvider,
      f<PayAsYouGoApi> payAsYouGoApiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    return new PayAsYouGoRepository_Factory(contextProvider, payAsYouGoApiProvider, cacheRepositoryProvider);
  }

  /**
   * The parameter order must stay context, api, cache to match the constructor. The three types
   * differ, so a swap fails to compile rather than misbinding.
   */
  public static PayAsYouGoRepository newInstance(Context context, PayAsYouGoApi payAsYouGoApi,
      CacheRepository cacheRepository) {
    return new PayAsYouGoRepository(context, payAsYouGoApi, cacheRepository);
  }
}
