package com.norletix.go_app.views.dialog.select.types.part;

public interface AddLifeExpectancyFragment_GeneratedInjector {
  /**
   * Fills the injected members of AddLifeExpectancyFragment with their dependencies.
   */
  void injectAddLifeExpectancyFragment(AddLifeExpectancyFragment addLifeExpectancyFragment);
}
