/*
 * Declares the method a Dagger component implements to populate a SignaturePadFragment.
 */
package com.norletix.go_app.features.signature_pad;

public interface SignaturePadFragment_GeneratedInjector {
  void injectSignaturePadFragment(SignaturePadFragment signaturePadFragment);
}
