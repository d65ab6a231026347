package com.norletix.go_app.features.browse;

/**
 * Implemented by the component that fills the injected fields of a BrowseFragment.
 */
public interface BrowseFragment_GeneratedInjector {
  void injectBrowseFragment(BrowseFragment browseFragment);
}
