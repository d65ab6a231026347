/*
 * Declares the single method that fills in a ServiceEntryListFragment's injected members.
 */
package com.norletix.go_app.features.service_entries.list;

public interface ServiceEntryListFragment_GeneratedInjector {
  void injectServiceEntryListFragment(ServiceEntryListFragment serviceEntryListFragment);
}
