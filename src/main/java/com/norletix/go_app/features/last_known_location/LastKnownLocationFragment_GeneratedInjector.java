/*
 * Declares the one method that injects dependencies into a LastKnownLocationFragment.
 */
package com.norletix.go_app.features.last_known_location;

public interface LastKnownLocationFragment_GeneratedInjector {
  void injectLastKnownLocationFragment(LastKnownLocationFragment lastKnownLocationFragment);
}
