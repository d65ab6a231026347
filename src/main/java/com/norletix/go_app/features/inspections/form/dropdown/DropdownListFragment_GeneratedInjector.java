/*
 * Declares one hook through which an injector supplies a DropdownListFragment's dependencies.
 */
package com.norletix.go_app.features.inspections.form.dropdown;

public interface DropdownListFragment_GeneratedInjector {
  void injectDropdownListFragment(DropdownListFragment dropdownListFragment);
}
