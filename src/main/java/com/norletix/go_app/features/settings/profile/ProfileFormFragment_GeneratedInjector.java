/*
 * Declares the entry point through which a ProfileFormFragment receives its injected dependencies.
 */
package com.norletix.go_app.features.settings.profile;

public interface ProfileFormFragment_GeneratedInjector {
  void injectProfileFormFragment(ProfileFormFragment profileFormFragment);
}
