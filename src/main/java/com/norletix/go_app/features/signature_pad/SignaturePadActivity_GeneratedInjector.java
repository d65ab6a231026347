/*
 * Declares the method a Dagger component implements to populate a SignaturePadActivity.
 */
package com.norletix.go_app.features.signature_pad;

public interface SignaturePadActivity_GeneratedInjector {
  void injectSignaturePadActivity(SignaturePadActivity signaturePadActivity);
}
