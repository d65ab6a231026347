package com.norletix.go_app.views.dialog.progress;

public interface ProgressDialog_GeneratedInjector {
  /**
   * Fills the injected members of ProgressDialog with their dependencies.
   */
  void injectProgressDialog(ProgressDialog progressDialog);
}
