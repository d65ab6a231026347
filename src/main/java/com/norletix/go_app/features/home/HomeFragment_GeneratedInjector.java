/*
 * Declares the method a component calls to inject HomeFragment.
 */
package com.norletix.go_app.features.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
