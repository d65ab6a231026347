/*
 * Builds AssetPickerViewModel from a SavedStateHandle obtained through a Provider. get reads the
 * handle on every call and passes it to newInstance, which calls the constructor, so each call
 * creates a separate view model; AssetPickerViewModel_HiltModules binds it into the class-keyed
 * view model map.
 */
package com.norletix.go_app.view_models;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class AssetPickerViewModel_Factory implements Factory<AssetPickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AssetPickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AssetPickerViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static AssetPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AssetPickerViewModel_Factory(savedStateHandleProvider);
  }

  public static AssetPickerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AssetPickerViewModel(savedStateHandle);
  }
}
