/*
 * Declares the single call through which a component fills PartWarrantyScreenFragment's injected
 * fields.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen;

public interface PartWarrantyScreenFragment_GeneratedInjector {
  void injectPartWarrantyScreenFragment(PartWarrantyScreenFragment partWarrantyScreenFragment);
}
