/*
 * Declares the method through which the dependency graph injects a PartDetailsFragment.
 */
package com.norletix.go_app.features.parts.detail;

public interface PartDetailsFragment_GeneratedInjector {
  void injectPartDetailsFragment(PartDetailsFragment partDetailsFragment);
}
