/*
 * Declares the single method that injects dependencies into a HomeFragment.
 */
package com.norletix.go_app.features.homev2;

public abstract interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
