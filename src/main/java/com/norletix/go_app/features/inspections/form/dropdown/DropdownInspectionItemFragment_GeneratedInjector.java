/*
 * Declares one hook through which an injector supplies a DropdownInspectionItemFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.dropdown;

public interface DropdownInspectionItemFragment_GeneratedInjector {
  void injectDropdownInspectionItemFragment(DropdownInspectionItemFragment dropdownInspectionItemFragment);
}
