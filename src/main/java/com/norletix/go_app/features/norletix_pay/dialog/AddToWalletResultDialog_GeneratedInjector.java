/*
 * Declares the method a component calls to inject AddToWalletResultDialog.
 */
package com.norletix.go_app.features.norletix_pay.dialog;

public interface AddToWalletResultDialog_GeneratedInjector {
  void injectAddToWalletResultDialog(AddToWalletResultDialog addToWalletResultDialog);
}
