/*
 * Declares the method through which a UniversalSearchFragment receives its injected dependencies.
 */
package com.norletix.go_app.features.universal_search;

public interface UniversalSearchFragment_GeneratedInjector {
  void injectUniversalSearchFragment(UniversalSearchFragment universalSearchFragment);
}
