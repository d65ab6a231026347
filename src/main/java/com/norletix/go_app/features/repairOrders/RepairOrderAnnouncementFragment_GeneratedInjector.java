/*
 * Declares one method that takes a RepairOrderAnnouncementFragment, so an implementing component
 * can inject that fragment's members.
 */
package com.norletix.go_app.features.repairOrders;

public interface RepairOrderAnnouncementFragment_GeneratedInjector {
  void injectRepairOrderAnnouncementFragment(
      RepairOrderAnnouncementFragment repairOrderAnnouncementFragment);
}
