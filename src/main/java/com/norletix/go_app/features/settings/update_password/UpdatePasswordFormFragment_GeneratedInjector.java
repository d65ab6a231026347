/*
 * Declares the entry point through which an UpdatePasswordFormFragment receives its injected
 * dependencies.
 */
package com.norletix.go_app.features.settings.update_password;

public interface UpdatePasswordFormFragment_GeneratedInjector {
  void injectUpdatePasswordFormFragment(UpdatePasswordFormFragment updatePasswordFormFragment);
}
