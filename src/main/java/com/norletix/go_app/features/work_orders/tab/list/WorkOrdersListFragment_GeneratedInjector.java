/*
 * Declares the one method through which a WorkOrdersListFragment receives its injected
 * dependencies.
 */
package com.norletix.go_app.features.work_orders.tab.list;

public interface WorkOrdersListFragment_GeneratedInjector {
  void injectWorkOrdersListFragment(WorkOrdersListFragment workOrdersListFragment);
}
