/*
 * Declares the single method through which a Dagger component populates a
 * ShopInstructionsBottomSheetDialog.
 */
package com.norletix.go_app.features.shop_directory.instructions;

public interface ShopInstructionsBottomSheetDialog_GeneratedInjector {
  void injectShopInstructionsBottomSheetDialog(
      ShopInstructionsBottomSheetDialog shopInstructionsBottomSheetDialog);
}
