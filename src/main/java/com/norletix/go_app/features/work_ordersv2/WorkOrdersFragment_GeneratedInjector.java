package com.norletix.go_app.features.work_ordersv2;

/**
 * The implementing component fills the injected members of the given work orders fragment.
 */
public interface WorkOrdersFragment_GeneratedInjector {
  void injectWorkOrdersFragment(WorkOrdersFragment workOrdersFragment);
}
