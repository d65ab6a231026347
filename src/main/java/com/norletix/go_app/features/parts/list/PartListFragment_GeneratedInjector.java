/*
 * Declares one method that receives a PartListFragment whose dependencies should be injected.
 */
package com.norletix.go_app.features.parts.list;

public interface PartListFragment_GeneratedInjector {
  void injectPartListFragment(PartListFragment target);
}
