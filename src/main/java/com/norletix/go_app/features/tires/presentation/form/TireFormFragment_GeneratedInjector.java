/*
 * Declares the one method through which a component implementing this interface receives a
 * TireFormFragment to inject.
 */
package com.norletix.go_app.features.tires.presentation.form;

public interface TireFormFragment_GeneratedInjector {
  void injectTireFormFragment(TireFormFragment tireFormFragment);
}
