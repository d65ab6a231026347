/*
 * Declares the one method through which a TirePositionSelectorDialog receives its injected
 * dependencies.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector;

public interface TirePositionSelectorDialog_GeneratedInjector {
  void injectTirePositionSelectorDialog(TirePositionSelectorDialog tirePositionSelectorDialog);
}
