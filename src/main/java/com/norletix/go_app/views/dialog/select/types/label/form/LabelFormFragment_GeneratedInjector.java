package com.norletix.go_app.views.dialog.select.types.label.form;

public interface LabelFormFragment_GeneratedInjector {
  /**
   * Fills the injected members of LabelFormFragment with their dependencies.
   */
  void injectLabelFormFragment(LabelFormFragment labelFormFragment);
}
