package com.norletix.go_app.views.dialog.search.types.work_order;

public interface WorkOrderSearchFragment_GeneratedInjector {
  /**
   * Fills the injected members of WorkOrderSearchFragment with their dependencies.
   */
  void injectWorkOrderSearchFragment(WorkOrderSearchFragment workOrderSearchFragment);
}
