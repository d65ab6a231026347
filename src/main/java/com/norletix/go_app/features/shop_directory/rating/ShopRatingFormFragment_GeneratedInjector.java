/*
 * Declares the method a Dagger component implements to populate a ShopRatingFormFragment.
 */
package com.norletix.go_app.features.shop_directory.rating;

public interface ShopRatingFormFragment_GeneratedInjector {
  void injectShopRatingFormFragment(ShopRatingFormFragment shopRatingFormFragment);
}
