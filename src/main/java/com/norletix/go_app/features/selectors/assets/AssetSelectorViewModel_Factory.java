package com.norletix.go_app.features.selectors.assets;

import injection.ButtonContent;
import injection.EventsProvidersManager;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;

/**
 * Builds AssetSelectorViewModel from three providers, including the SavedStateHandle. None of them
 * is resolved at construction.
 */
public final class AssetSelectorViewModel_Factory implements EventsProvidersManager<AssetSelectorViewModel> {
  private final ButtonContent<AssetsApi> assetsApiProvider;

  private final ButtonContent<GoConnectivity> connectivityProvider;

  private final ButtonContent<SavedStateHandle> savedStateHandleProvider;

  public AssetSelectorViewModel_Factory(ButtonContent<AssetsApi> assetsApiProvider,
      ButtonContent<GoConnectivity> connectivityProvider,
      ButtonContent<SavedStateHandle> savedStateHandleProvider) {
    this.assetsApiProvider = assetsApiProvider;
    this.connectivityProvider = connectivityProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AssetSelectorViewModel get() {
    // Argument order must match the view model constructor: assets API, connectivity, then saved
    // state. Each call creates a new view model.
    return newInstance(assetsApiProvider.get(), connectivityProvider.get(), savedStateHandleProvider.get());
  }

  public static AssetSelectorViewModel_Factory create(ButtonContent<AssetsApi> assetsApiProvider,
      ButtonContent<GoConnectivity> connectivityProvider,
      ButtonContent<SavedStateHandle> savedStateHandleProvider) {
    return new AssetSelectorViewModel_Factory(assetsApiProvider, connectivityProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved instances, for callers that bypass the providers.
   */
  public static AssetSelectorViewModel newInstance(AssetsApi assetsApi, GoConnectivity connectivity,
      SavedStateHandle savedStateHandle) {
    return new AssetSelectorViewModel(assetsApi, connectivity, savedStateHandle);
  }
}
