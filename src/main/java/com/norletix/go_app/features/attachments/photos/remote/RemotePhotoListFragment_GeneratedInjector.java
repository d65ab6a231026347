package com.norletix.go_app.features.attachments.photos.remote;

/**
 * Implemented by the component that fills the injected fields of a RemotePhotoListFragment.
 */
public interface RemotePhotoListFragment_GeneratedInjector {
  void injectRemotePhotoListFragment(RemotePhotoListFragment remotePhotoListFragment);
}
