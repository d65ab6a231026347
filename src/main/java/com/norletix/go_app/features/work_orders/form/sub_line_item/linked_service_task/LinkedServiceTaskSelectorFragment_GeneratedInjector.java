/*
 * Declares one Dagger hook for injecting a LinkedServiceTaskSelectorFragment's dependencies.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task;

public interface LinkedServiceTaskSelectorFragment_GeneratedInjector {
  void injectLinkedServiceTaskSelectorFragment(
      LinkedServiceTaskSelectorFragment linkedServiceTaskSelectorFragment);
}
