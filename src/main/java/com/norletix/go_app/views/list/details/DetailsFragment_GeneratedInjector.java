package com.norletix.go_app.views.list.details;

public interface DetailsFragment_GeneratedInjector {
  /**
   * Fills the injected members of DetailsFragment with their dependencies.
   */
  void injectDetailsFragment(DetailsFragment detailsFragment);
}
