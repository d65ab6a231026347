package com.norletix.go_app.features.attachments.photos;

/**
 * Implemented by the component that fills the injected fields of a PhotoListFragment.
 */
public interface PhotoListFragment_GeneratedInjector {
  void injectPhotoListFragment(PhotoListFragment photoListFragment);
}
