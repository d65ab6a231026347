/*
 * Declares the one method through which a component implementing this interface receives a
 * TireModelSelectorDialog.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector;

public interface TireModelSelectorDialog_GeneratedInjector {
  void injectTireModelSelectorDialog(TireModelSelectorDialog tireModelSelectorDialog);
}
