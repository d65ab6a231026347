package com.norletix.go_app.features.attachments.photos.remote;

import com.norletix.go_app.features.attachments.photos.PhotoListFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of RemotePhotoListFragment, written as Hilt's processor writes it for an @AndroidEntryPoint fragment whose
 * superclass (PhotoListFragment) is itself an @AndroidEntryPoint: the superclass's base already attaches the
 * component context and manages the component, so this one only overrides inject(), which fills
 * RemotePhotoListFragment's fields (and those it inherits) once.
 */
public abstract class Hilt_RemotePhotoListFragment extends PhotoListFragment {
  private boolean injected = false;

  Hilt_RemotePhotoListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RemotePhotoListFragment_GeneratedInjector) this.generatedComponent()).injectRemotePhotoListFragment(UnsafeCasts.<RemotePhotoListFragment>unsafeCast(this));
    }
  }
}
