/*
 * Declares the method a Dagger component implements to populate a ShopDirectoryFragment.
 */
package com.norletix.go_app.features.shop_directory;

public interface ShopDirectoryFragment_GeneratedInjector {
  void injectShopDirectoryFragment(ShopDirectoryFragment shopDirectoryFragment);
}
