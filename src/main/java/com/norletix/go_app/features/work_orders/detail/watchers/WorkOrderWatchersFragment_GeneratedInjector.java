/*
 * Declares the method a Hilt component implements to inject WorkOrderWatchersFragment's fields.
 */
package com.norletix.go_app.features.work_orders.detail.watchers;

public interface WorkOrderWatchersFragment_GeneratedInjector {
  void injectWorkOrderWatchersFragment(WorkOrderWatchersFragment workOrderWatchersFragment);
}
