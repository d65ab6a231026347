/*
 * Declares the hook that injects dependencies into a FullScreenDialogFragment instance.
 */
package com.norletix.go_app.views.dialog;

public interface FullScreenDialogFragment_GeneratedInjector {
  void injectFullScreenDialogFragment(FullScreenDialogFragment fullScreenDialogFragment);
}
