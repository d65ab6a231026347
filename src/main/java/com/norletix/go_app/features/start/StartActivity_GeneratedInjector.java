/*
 * Declares the method a Dagger component implements to populate a StartActivity.
 */
package com.norletix.go_app.features.start;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
