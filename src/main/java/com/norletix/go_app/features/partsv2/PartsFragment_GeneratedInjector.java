/*
 * Declares the hook through which a PartsFragment instance receives its injected dependencies.
 */
package com.norletix.go_app.features.partsv2;

public interface PartsFragment_GeneratedInjector {
  void injectPartsFragment(PartsFragment partsFragment);
}
