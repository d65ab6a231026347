package com.norletix.go_app.features.attachments.photos.local;

/**
 * Implemented by the component that fills the injected fields of a LocalPhotoListDialogFragment.
 */
public interface LocalPhotoListDialogFragment_GeneratedInjector {
  void injectLocalPhotoListDialogFragment(
      LocalPhotoListDialogFragment localPhotoListDialogFragment);
}
