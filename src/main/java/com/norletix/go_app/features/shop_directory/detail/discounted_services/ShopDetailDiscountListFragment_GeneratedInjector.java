/*
 * Declares the single method through which a Dagger component populates a
 * ShopDetailDiscountListFragment.
 */
package com.norletix.go_app.features.shop_directory.detail.discounted_services;

public interface ShopDetailDiscountListFragment_GeneratedInjector {
  void injectShopDetailDiscountListFragment(
      ShopDetailDiscountListFragment shopDetailDiscountListFragment);
}
