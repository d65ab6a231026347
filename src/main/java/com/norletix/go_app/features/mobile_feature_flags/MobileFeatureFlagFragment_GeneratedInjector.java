/*
 * Declares the hook a Hilt component uses to inject MobileFeatureFlagFragment's members.
 */
package com.norletix.go_app.features.mobile_feature_flags;

public interface MobileFeatureFlagFragment_GeneratedInjector {
  void injectMobileFeatureFlagFragment(MobileFeatureFlagFragment mobileFeatureFlagFragment);
}
