package com.norletix.go_app.features.camera;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builds a new CameraViewModel on each get(), reading the SavedStateHandle provider every time.
 */
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CameraViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CameraViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static CameraViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CameraViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * This is for callers that already hold a SavedStateHandle, and it skips the provider.
   */
  public static CameraViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CameraViewModel(savedStateHandle);
  }
}
