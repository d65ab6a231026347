/*
 * Declares one hook through which an injector supplies an InspectionsListFragment's dependencies.
 */
package com.norletix.go_app.features.inspections.list;

public interface InspectionsListFragment_GeneratedInjector {
  void injectInspectionsListFragment(InspectionsListFragment inspectionsListFragment);
}
