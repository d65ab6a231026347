/*
 * Declares one Dagger hook for injecting a WorkOrderNumberFormFragment.
 */
package com.norletix.go_app.features.work_orders.form.number;

public interface WorkOrderNumberFormFragment_GeneratedInjector {
  void injectWorkOrderNumberFormFragment(WorkOrderNumberFormFragment workOrderNumberFormFragment);
}
