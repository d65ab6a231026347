/*
 * The fragment's component is cast to this to inject a ProvideAppFeedbackFragment's members.
 */
package com.norletix.go.appfeedback.presentation;

public interface ProvideAppFeedbackFragment_GeneratedInjector {
  void injectProvideAppFeedbackFragment(
      ProvideAppFeedbackFragment provideAppFeedbackFragment);
}
