/*
 * Declares the hook a component implements to fill a LabsFragment's injected fields.
 */
package com.norletix.go_app.features.settings.labs;

public interface LabsFragment_GeneratedInjector {
  void injectLabsFragment(LabsFragment labsFragment);
}
