package com.norletix.go_app.features.attachments.photos.local;

import com.norletix.go_app.features.attachments.photos.PhotoListFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LocalPhotoListDialogFragment, written as Hilt's processor writes it for an @AndroidEntryPoint fragment whose
 * superclass (PhotoListFragment) is itself an @AndroidEntryPoint: the superclass's base already attaches the
 * component context and manages the component, so this one only overrides inject(), which fills
 * LocalPhotoListDialogFragment's fields (and those it inherits) once.
 */
public abstract class Hilt_LocalPhotoListDialogFragment extends PhotoListFragment {
  private boolean injected = false;

  Hilt_LocalPhotoListDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LocalPhotoListDialogFragment_GeneratedInjector) this.generatedComponent()).injectLocalPhotoListDialogFragment(UnsafeCasts.<LocalPhotoListDialogFragment>unsafeCast(this));
    }
  }
}
