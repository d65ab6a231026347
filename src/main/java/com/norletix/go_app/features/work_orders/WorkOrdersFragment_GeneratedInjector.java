/*
 * Declares the method a Hilt component implements to inject WorkOrdersFragment's fields.
 */
package com.norletix.go_app.features.work_orders;

public interface WorkOrdersFragment_GeneratedInjector {
  void injectWorkOrdersFragment(WorkOrdersFragment workOrdersFragment);
}
