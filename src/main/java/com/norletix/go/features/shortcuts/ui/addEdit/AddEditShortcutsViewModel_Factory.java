/*
 * Builds an AddEditShortcutsViewModel for Dagger each time get() is called. It takes a
 * ShortcutsManager and a SavedStateHandle from the two stored providers and hands them to the
 * constructor. create() wraps the providers in a new factory. newInstance() is the one constructor
 * call in this file, and both get() and direct callers go through it.
 */
package com.norletix.go.features.shortcuts.ui.addEdit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import app.shortcuts.ShortcutsManager;

public final class AddEditShortcutsViewModel_Factory implements Factory<AddEditShortcutsViewModel> {
  private final Provider<ShortcutsManager> shortcutsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddEditShortcutsViewModel_Factory(Provider<ShortcutsManager> shortcutsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.shortcutsManagerProvider = shortcutsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddEditShortcutsViewModel get() {
    // Both providers are queried on every call, so whether the same manager or handle comes back
    // depends on how those providers are bound, not on this factory.
    return newInstance(shortcutsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static AddEditShortcutsViewModel_Factory create(
      Provider<ShortcutsManager> shortcutsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddEditShortcutsViewModel_Factory(shortcutsManagerProvider, savedStateHandleProvider);
  }

  public static AddEditShortcutsViewModel newInstance(ShortcutsManager shortcutsManager,
      SavedStateHandle savedStateHandle) {
    return new AddEditShortcutsViewModel(shortcutsManager, savedStateHandle);
  }
}
