/*
 * Declares the single method through which a PartLocationSelectorFragment receives its
 * dependencies.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.part_location;

public interface PartLocationSelectorFragment_GeneratedInjector {
  void injectPartLocationSelectorFragment(
      PartLocationSelectorFragment partLocationSelectorFragment);
}
