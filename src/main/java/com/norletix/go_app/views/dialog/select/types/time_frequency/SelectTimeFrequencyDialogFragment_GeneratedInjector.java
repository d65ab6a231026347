package com.norletix.go_app.views.dialog.select.types.time_frequency;

public interface SelectTimeFrequencyDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectTimeFrequencyDialogFragment with their dependencies.
   */
  void injectSelectTimeFrequencyDialogFragment(SelectTimeFrequencyDialogFragment selectTimeFrequencyDialogFragment);
}
