/*
 * Declares one hook through which an injector supplies a SignatureInspectionItemFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.signature;

public interface SignatureInspectionItemFragment_GeneratedInjector {
  void injectSignatureInspectionItemFragment(SignatureInspectionItemFragment signatureInspectionItemFragment);
}
