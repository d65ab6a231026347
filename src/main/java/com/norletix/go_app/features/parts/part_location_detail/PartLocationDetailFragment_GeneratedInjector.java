/*
 * Declares the method through which a component fills a PartLocationDetailFragment's injected
 * fields.
 */
package com.norletix.go_app.features.parts.part_location_detail;

public interface PartLocationDetailFragment_GeneratedInjector {
  void injectPartLocationDetailFragment(PartLocationDetailFragment partLocationDetailFragment);
}
