/*
 * Declares one Dagger hook for injecting a WorkOrderSubLineItemFormFragment.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item;

public interface WorkOrderSubLineItemFormFragment_GeneratedInjector {
  void injectWorkOrderSubLineItemFormFragment(
      WorkOrderSubLineItemFormFragment workOrderSubLineItemFormFragment);
}
