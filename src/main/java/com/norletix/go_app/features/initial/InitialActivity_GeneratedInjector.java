/*
 * Declares one method that receives an InitialActivity whose dependencies should be injected.
 */
package com.norletix.go_app.features.initial;

public interface InitialActivity_GeneratedInjector {
  void injectInitialActivity(InitialActivity target);
}
