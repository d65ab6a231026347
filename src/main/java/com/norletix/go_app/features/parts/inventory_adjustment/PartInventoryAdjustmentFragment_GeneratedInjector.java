/*
 * Declares the method through which the dependency graph fills the injectable fields of a
 * PartInventoryAdjustmentFragment.
 */
package com.norletix.go_app.features.parts.inventory_adjustment;

public interface PartInventoryAdjustmentFragment_GeneratedInjector {
  void injectPartInventoryAdjustmentFragment(
      PartInventoryAdjustmentFragment partInventoryAdjustmentFragment);
}
