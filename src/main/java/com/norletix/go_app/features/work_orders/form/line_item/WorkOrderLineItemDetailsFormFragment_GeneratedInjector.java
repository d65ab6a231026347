/*
 * Declares one Dagger hook for filling in a WorkOrderLineItemDetailsFormFragment's injected
 * fields.
 */
package com.norletix.go_app.features.work_orders.form.line_item;

public interface WorkOrderLineItemDetailsFormFragment_GeneratedInjector {
  void injectWorkOrderLineItemDetailsFormFragment(
      WorkOrderLineItemDetailsFormFragment workOrderLineItemDetailsFormFragment);
}
