package com.norletix.go_app.views.form;

public interface FormFragment_GeneratedInjector {
  /**
   * Fills the injected members of FormFragment with their dependencies.
   */
  void injectFormFragment(FormFragment formFragment);
}
