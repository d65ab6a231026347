/*
 * Declares the single hook that fills a ServiceEntryDetailFragment's injected fields.
 */
package com.norletix.go_app.features.service_entries.detail;

public interface ServiceEntryDetailFragment_GeneratedInjector {
  void injectServiceEntryDetailFragment(
      ServiceEntryDetailFragment serviceEntryDetailFragment);
}
