/*
 * Declares one method that takes a PartLocationFormFragment, so a component implementing this
 * interface can inject that fragment's members.
 */
package com.norletix.go_app.features.parts.part_location_form;

public interface PartLocationFormFragment_GeneratedInjector {
  void injectPartLocationFormFragment(PartLocationFormFragment partLocationFormFragment);
}
