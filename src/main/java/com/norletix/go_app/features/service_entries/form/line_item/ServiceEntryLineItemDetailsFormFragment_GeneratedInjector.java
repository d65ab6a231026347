/*
 * Declares the single hook that fills the injected fields of a
 * ServiceEntryLineItemDetailsFormFragment.
 */
package com.norletix.go_app.features.service_entries.form.line_item;

public interface ServiceEntryLineItemDetailsFormFragment_GeneratedInjector {
  void injectServiceEntryLineItemDetailsFormFragment(
      ServiceEntryLineItemDetailsFormFragment serviceEntryLineItemDetailsFormFragment);
}
