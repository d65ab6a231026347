/*
 * Declares the one method a component implements to inject dependencies into a
 * WorkOrderStatusSelectorFragment.
 */
package com.norletix.go_app.features.work_orders.status;

public interface WorkOrderStatusSelectorFragment_GeneratedInjector {
  void injectWorkOrderStatusSelectorFragment(
      WorkOrderStatusSelectorFragment workOrderStatusSelectorFragment);
}
