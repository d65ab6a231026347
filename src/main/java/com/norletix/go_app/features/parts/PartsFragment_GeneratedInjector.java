/*
 * Declares the method through which the dependency graph fills the injectable fields of a
 * PartsFragment.
 */
package com.norletix.go_app.features.parts;

public interface PartsFragment_GeneratedInjector {
  void injectPartsFragment(PartsFragment partsFragment);
}
