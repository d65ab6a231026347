/*
 * Declares the method a Hilt component implements to inject WorkOrderDetailFragment's fields.
 */
package com.norletix.go_app.features.work_orders.detail;

public interface WorkOrderDetailFragment_GeneratedInjector {
  void injectWorkOrderDetailFragment(WorkOrderDetailFragment workOrderDetailFragment);
}
