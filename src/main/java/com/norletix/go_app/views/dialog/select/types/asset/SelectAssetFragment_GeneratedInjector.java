package com.norletix.go_app.views.dialog.select.types.asset;

public interface SelectAssetFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectAssetFragment with their dependencies.
   */
  void injectSelectAssetFragment(SelectAssetFragment selectAssetFragment);
}
