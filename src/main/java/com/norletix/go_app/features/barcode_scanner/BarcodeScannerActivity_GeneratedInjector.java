package com.norletix.go_app.features.barcode_scanner;

/**
 * inject() in Hilt_BarcodeScannerActivity casts generatedComponent() to this type, so the
 * component must implement it.
 */
public interface BarcodeScannerActivity_GeneratedInjector {
  void injectBarcodeScannerActivity(BarcodeScannerActivity barcodeScannerActivity);
}
