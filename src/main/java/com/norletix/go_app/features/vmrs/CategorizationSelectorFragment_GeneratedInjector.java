/*
 * Entry point a Hilt component implements to fill CategorizationSelectorFragment's injected
 * fields.
 */
package com.norletix.go_app.features.vmrs;

public interface CategorizationSelectorFragment_GeneratedInjector {
  void injectCategorizationSelectorFragment(
      CategorizationSelectorFragment categorizationSelectorFragment);
}
