/*
 * Declares the one method through which a SelectInspectionFormFragment receives its injected
 * members.
 */
package com.norletix.go_app.features.inspections.side_nav;

public interface SelectInspectionFormFragment_GeneratedInjector {
  void injectSelectInspectionFormFragment(SelectInspectionFormFragment selectInspectionFormFragment);
}
