/*
 * Declares the one method through which a SelectServiceEntryDialogFragment receives its injected
 * members.
 */
package com.norletix.go_app.features.service_entries.select_service_entry;

public interface SelectServiceEntryDialogFragment_GeneratedInjector {
  void injectSelectServiceEntryDialogFragment(
      SelectServiceEntryDialogFragment selectServiceEntryDialogFragment);
}
