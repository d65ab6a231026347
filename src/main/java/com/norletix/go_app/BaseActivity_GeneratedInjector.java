/*
 * Entry point that sets the injected fields of an existing BaseActivity, returning nothing.
 */
package com.norletix.go_app;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
