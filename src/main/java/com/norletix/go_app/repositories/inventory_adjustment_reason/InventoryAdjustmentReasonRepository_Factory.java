/*
 * Supplies InventoryAdjustmentReasonRepository objects through Dagger's Factory interface. The API
 * client is the only dependency, and it comes from a provider held by the factory.
 */
package com.norletix.go_app.repositories.inventory_adjustment_reason;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.InventoryAdjustmentReasonApi;

public final class InventoryAdjustmentReasonRepository_Factory implements Factory<InventoryAdjustmentReasonRepository> {
  private final Provider<InventoryAdjustmentReasonApi> apiProvider;

  public InventoryAdjustmentReasonRepository_Factory(
      Provider<InventoryAdjustmentReasonApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InventoryAdjustmentReasonRepository get() {
    // Every call returns a fresh repository. Whether the API instance is shared across those
    // repositories depends on the provider passed to the constructor.
    return newInstance(apiProvider.get());
  }

  public static InventoryAdjustmentReasonRepository_Factory create(
      Provider<InventoryAdjustmentReasonApi> apiProvider) {
    return new InventoryAdjustmentReasonRepository_Factory(apiProvider);
  }

  public static InventoryAdjustmentReasonRepository newInstance(
      InventoryAdjustmentReasonApi inventoryAdjustmentReasonApi) {
    return new InventoryAdjustmentReasonRepository(inventoryAdjustmentReasonApi);
  }
}
