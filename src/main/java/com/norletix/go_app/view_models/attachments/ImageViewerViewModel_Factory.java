/*
 * Builds ImageViewerViewModel instances for Dagger from a SavedStateHandle. The factory keeps one
 * provider, and get asks it for a handle on every call. newInstance builds the view model directly
 * from a handle the caller already has, and create wraps a provider in a new factory.
 */
package com.norletix.go_app.view_models.attachments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class ImageViewerViewModel_Factory implements Factory<ImageViewerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ImageViewerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ImageViewerViewModel get() {
    // Each call builds a new view model through new, using whatever handle the provider returns at
    // that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ImageViewerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ImageViewerViewModel_Factory(savedStateHandleProvider);
  }

  public static ImageViewerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ImageViewerViewModel(savedStateHandle);
  }
}
