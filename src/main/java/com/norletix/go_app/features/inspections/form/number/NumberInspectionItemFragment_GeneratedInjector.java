/*
 * Declares one hook through which an injector supplies a NumberInspectionItemFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.number;

public interface NumberInspectionItemFragment_GeneratedInjector {
  void injectNumberInspectionItemFragment(NumberInspectionItemFragment numberInspectionItemFragment);
}
