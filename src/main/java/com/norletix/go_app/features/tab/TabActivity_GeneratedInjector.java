/*
 * Declares the component method that fills the fields of a TabActivity.
 */
package com.norletix.go_app.features.tab;

public interface TabActivity_GeneratedInjector {
  void injectTabActivity(TabActivity tabActivity);
}
