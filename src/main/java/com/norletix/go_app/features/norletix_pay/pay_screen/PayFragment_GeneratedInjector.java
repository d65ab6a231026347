/*
 * Declares the method a component calls to inject PayFragment.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen;

public interface PayFragment_GeneratedInjector {
  void injectPayFragment(PayFragment payFragment);
}
