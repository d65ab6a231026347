/*
 * Supplies PurchaseDetailRepository objects to Dagger, keeping the purchase-detail API provider
 * unresolved until get(), which then builds one new repository per call.
 */
package com.norletix.go_app.repositories.purchase_detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.PurchaseDetailApi;

public final class PurchaseDetailRepository_Factory implements Factory<PurchaseDetailRepository> {
  /**
   * Held rather than resolved in the constructor, so the API is obtained only when a repository is
   * requested.
   */
  private final Provider<PurchaseDetailApi> apiProvider;

  public PurchaseDetailRepository_Factory(Provider<PurchaseDetailApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PurchaseDetailRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PurchaseDetailRepository_Factory create(
      Provider<PurchaseDetailApi> apiProvider) {
    return new PurchaseDetailRepository_Factory(apiProvider);
  }

  public static PurchaseDetailRepository newInstance(PurchaseDetailApi api) {
    return new PurchaseDetailRepository(api);
  }
}
