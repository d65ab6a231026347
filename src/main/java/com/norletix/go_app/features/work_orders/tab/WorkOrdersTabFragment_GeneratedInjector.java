/*
 * Declares the one method through which a WorkOrdersTabFragment receives its injected
 * dependencies.
 */
package com.norletix.go_app.features.work_orders.tab;

public interface WorkOrdersTabFragment_GeneratedInjector {
  void injectWorkOrdersTabFragment(WorkOrdersTabFragment workOrdersTabFragment);
}
