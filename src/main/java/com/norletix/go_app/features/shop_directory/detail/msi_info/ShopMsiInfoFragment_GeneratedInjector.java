package com.norletix.go_app.features.shop_directory.detail.msi_info;

/**
 * Entry point through which a component fills this MSI info fragment's injected fields.
 */
public abstract interface ShopMsiInfoFragment_GeneratedInjector {
  void injectShopMsiInfoFragment(ShopMsiInfoFragment shopMsiInfoFragment);
}
