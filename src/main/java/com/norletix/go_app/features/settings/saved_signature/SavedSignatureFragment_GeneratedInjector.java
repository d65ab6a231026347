/*
 * Declares the entry point through which a SavedSignatureFragment receives its injected
 * dependencies.
 */
package com.norletix.go_app.features.settings.saved_signature;

public interface SavedSignatureFragment_GeneratedInjector {
  void injectSavedSignatureFragment(SavedSignatureFragment savedSignatureFragment);
}
