/*
 * Declares the method through which the dependency graph injects an AddPartToWorkOderFragment.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder;

public interface AddPartToWorkOderFragment_GeneratedInjector {
  void injectAddPartToWorkOderFragment(AddPartToWorkOderFragment addPartToWorkOderFragment);
}
