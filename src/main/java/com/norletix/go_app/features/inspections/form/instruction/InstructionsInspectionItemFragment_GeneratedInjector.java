/*
 * Declares one hook through which an injector supplies an InstructionsInspectionItemFragment's
 * dependencies, taking the fragment as argument.
 */
package com.norletix.go_app.features.inspections.form.instruction;

public interface InstructionsInspectionItemFragment_GeneratedInjector {
  void injectInstructionsInspectionItemFragment(InstructionsInspectionItemFragment instructionsInspectionItemFragment);
}
