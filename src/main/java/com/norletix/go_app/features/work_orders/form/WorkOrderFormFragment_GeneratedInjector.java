/*
 * Declares the method a Hilt component implements to inject WorkOrderFormFragment's fields.
 */
package com.norletix.go_app.features.work_orders.form;

public interface WorkOrderFormFragment_GeneratedInjector {
  void injectWorkOrderFormFragment(WorkOrderFormFragment workOrderFormFragment);
}
