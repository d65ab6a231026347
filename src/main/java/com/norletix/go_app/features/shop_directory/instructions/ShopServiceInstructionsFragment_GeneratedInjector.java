/*
 * Declares the single method through which a Dagger component populates a
 * ShopServiceInstructionsFragment.
 */
package com.norletix.go_app.features.shop_directory.instructions;

public interface ShopServiceInstructionsFragment_GeneratedInjector {
  void injectShopServiceInstructionsFragment(
      ShopServiceInstructionsFragment shopServiceInstructionsFragment);
}
