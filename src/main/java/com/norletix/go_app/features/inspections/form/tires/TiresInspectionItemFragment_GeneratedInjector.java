/*
 * Declares one hook through which an injector supplies a TiresInspectionItemFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.tires;

public interface TiresInspectionItemFragment_GeneratedInjector {
  void injectTiresInspectionItemFragment(TiresInspectionItemFragment tiresInspectionItemFragment);
}
