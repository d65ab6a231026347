/*
 * Declares the hook that injects dependencies into a ListDataDialogFormFragment instance.
 */
package com.norletix.go_app.views.form;

public interface ListDataDialogFormFragment_GeneratedInjector {
  void injectListDataDialogFormFragment(ListDataDialogFormFragment listDataDialogFormFragment);
}
