package com.norletix.go_app.views.dialog.select.types.service_task.form;

public interface ServiceTaskFormFragment_GeneratedInjector {
  /**
   * Fills the injected members of ServiceTaskFormFragment with their dependencies.
   */
  void injectServiceTaskFormFragment(ServiceTaskFormFragment serviceTaskFormFragment);
}
