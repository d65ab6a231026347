package com.norletix.go_app.views.dialog.select.types.part;

public interface AddTreadDepthsFragment_GeneratedInjector {
  /**
   * Fills the injected members of AddTreadDepthsFragment with their dependencies.
   */
  void injectAddTreadDepthsFragment(AddTreadDepthsFragment addTreadDepthsFragment);
}
