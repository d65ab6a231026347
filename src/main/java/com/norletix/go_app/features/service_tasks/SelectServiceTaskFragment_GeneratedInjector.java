/*
 * Lets a component inject dependencies into a SelectServiceTaskFragment.
 */
package com.norletix.go_app.features.service_tasks;

public interface SelectServiceTaskFragment_GeneratedInjector {
  void injectSelectServiceTaskFragment(SelectServiceTaskFragment selectServiceTaskFragment);
}
