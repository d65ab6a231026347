/*
 * Declares the method a Hilt component implements to inject WorkOrderStatusFormFragment's fields.
 */
package com.norletix.go_app.features.work_orders.detail.work_order_status.form;

public interface WorkOrderStatusFormFragment_GeneratedInjector {
  void injectWorkOrderStatusFormFragment(WorkOrderStatusFormFragment workOrderStatusFormFragment);
}
