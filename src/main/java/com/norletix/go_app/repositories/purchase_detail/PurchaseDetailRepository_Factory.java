package com.norletix.go_app.repositories.purchase_detail;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.PurchaseDetailApi;

public final class PurchaseDetailRepository_Factory implements b_2<PurchaseDetailRepository> {
  private final f<PurchaseDetailApi> apiProvider;

  public PurchaseDetailRepository_Factory(f<PurchaseDetailApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PurchaseDetailRepository get() {
    // The api is fetched on each call, and a distinct repository is returned every time. Nothing
    // is reused.
    return newInstance(apiProvider.get());
  }

  public static PurchaseDetailRepository_Factory create(
      f<PurchaseDetailApi> apiProvider) {
    return new PurchaseDetailRepository_Factory(apiProvider);
  }

  public static PurchaseDetailRepository newInstance(PurchaseDetailApi api) {
    return new PurchaseDetailRepository(api);
  }
}
