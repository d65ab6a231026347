/*
 * Declares the one method a component calls to inject the alert fragment.
 */
package com.norletix.go_app.features.feature_alert;

public interface FeatureAlertWithComposableFragment_GeneratedInjector {
  void injectFeatureAlertWithComposableFragment(FeatureAlertWithComposableFragment featureAlertWithComposableFragment);
}
