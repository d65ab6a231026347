/*
 * Declares the method a Hilt component implements to inject SelectLaborServiceTaskDialogFragment's
 * fields.
 */
package com.norletix.go_app.features.work_orders.detail;

public interface SelectLaborServiceTaskDialogFragment_GeneratedInjector {
  void injectSelectLaborServiceTaskDialogFragment(
      SelectLaborServiceTaskDialogFragment selectLaborServiceTaskDialogFragment);
}
