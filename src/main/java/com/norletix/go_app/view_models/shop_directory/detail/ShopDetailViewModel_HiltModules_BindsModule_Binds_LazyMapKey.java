/*
 * Holds ShopDetailViewModel's class name as a string for the lazy class map key used by
 * BindsModule.
 */
package com.norletix.go_app.view_models.shop_directory.detail;

public final class ShopDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ShopDetailViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.detail.ShopDetailViewModel";
}
