package com.norletix.go_app.views.form;

public interface ListDataFragment_GeneratedInjector {
  /**
   * Fills the injected members of ListDataFragment with their dependencies.
   */
  void injectListDataFragment(ListDataFragment listDataFragment);
}
