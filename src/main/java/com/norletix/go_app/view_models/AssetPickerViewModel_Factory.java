package com.norletix.go_app.view_models;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builds AssetPickerViewModel from a SavedStateHandle.
 */
public final class AssetPickerViewModel_Factory implements b_2<AssetPickerViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  public AssetPickerViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AssetPickerViewModel get() {
    // Reading the handle inside get() gives each new view model the handle supplied at that
    // moment, not one fixed when the factory was created.
    return newInstance(savedStateHandleProvider.get());
  }

  public static AssetPickerViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider) {
    return new AssetPickerViewModel_Factory(savedStateHandleProvider);
  }

  public static AssetPickerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AssetPickerViewModel(savedStateHandle);
  }
}
