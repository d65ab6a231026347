/*
 * Declares the method a Dagger component implements to populate a ShopDetailFragment.
 */
package com.norletix.go_app.features.shop_directory.detail;

public interface ShopDetailFragment_GeneratedInjector {
  void injectShopDetailFragment(ShopDetailFragment shopDetailFragment);
}
