/*
 * Declares one method that takes a RepairOrderDetailsFragment, so an implementing component can
 * inject that fragment's members.
 */
package com.norletix.go_app.features.repairOrders;

public interface RepairOrderDetailsFragment_GeneratedInjector {
  void injectRepairOrderDetailsFragment(RepairOrderDetailsFragment repairOrderDetailsFragment);
}
