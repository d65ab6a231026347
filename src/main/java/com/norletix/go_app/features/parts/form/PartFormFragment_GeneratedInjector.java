/*
 * Declares the method through which the dependency graph injects a PartFormFragment.
 */
package com.norletix.go_app.features.parts.form;

public interface PartFormFragment_GeneratedInjector {
  void injectPartFormFragment(PartFormFragment partFormFragment);
}
