/*
 * Declares the single hook that fills a ServiceEntryFormFragment's injected fields.
 */
package com.norletix.go_app.features.service_entries.form;

public interface ServiceEntryFormFragment_GeneratedInjector {
  void injectServiceEntryFormFragment(ServiceEntryFormFragment serviceEntryFormFragment);
}
