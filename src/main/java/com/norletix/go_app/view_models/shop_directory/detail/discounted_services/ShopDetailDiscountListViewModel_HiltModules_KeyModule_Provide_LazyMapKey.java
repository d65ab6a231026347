/*
 * Holds ShopDetailDiscountListViewModel's class name as a string, for use as the lazy class key of
 * KeyModule's key-set entry.
 */
package com.norletix.go_app.view_models.shop_directory.detail.discounted_services;

public final class ShopDetailDiscountListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShopDetailDiscountListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.detail.discounted_services.ShopDetailDiscountListViewModel";
}
