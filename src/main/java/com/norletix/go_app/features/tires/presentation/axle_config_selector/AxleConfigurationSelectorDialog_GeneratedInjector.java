/*
 * Declares the component method that fills the fields of an AxleConfigurationSelectorDialog.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector;

public interface AxleConfigurationSelectorDialog_GeneratedInjector {
  void injectAxleConfigurationSelectorDialog(AxleConfigurationSelectorDialog axleConfigurationSelectorDialog);
}
