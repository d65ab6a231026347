/*
 * Declares the single method that injects dependencies into a NearbyShopSlideFragment.
 */
package com.norletix.go_app.features.home.nearby_shops;

public abstract interface NearbyShopSlideFragment_GeneratedInjector {
  void injectNearbyShopSlideFragment(NearbyShopSlideFragment nearbyShopSlideFragment);
}
