/*
 * Declares one hook through which an injector supplies a RemarksDialogFragment's dependencies.
 */
package com.norletix.go_app.features.inspections.form;

public interface RemarksDialogFragment_GeneratedInjector {
  void injectRemarksDialogFragment(RemarksDialogFragment remarksDialogFragment);
}
