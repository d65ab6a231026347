/*
 * Creates AssetSelectorViewModel for Dagger from three providers: the assets API wrapper, the
 * GoConnectivity helper and a SavedStateHandle. create() and the public constructor only store the
 * providers. Each get() reads all three and passes them, in that order, to newInstance, which
 * calls the view model constructor.
 */
package com.norletix.go_app.features.selectors.assets;

import dagger.internal.Factory;
import dagger.internal.Provider;


import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;

public final class AssetSelectorViewModel_Factory implements Factory<AssetSelectorViewModel> {
  private final Provider<AssetsApi> assetsApiProvider;

  private final Provider<GoConnectivity> connectivityProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AssetSelectorViewModel_Factory(Provider<AssetsApi> assetsApiProvider,
      Provider<GoConnectivity> connectivityProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.assetsApiProvider = assetsApiProvider;
    this.connectivityProvider = connectivityProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AssetSelectorViewModel get() {
    // A new view model is built on every call, and each dependency is fetched now rather than when
    // the factory was created.
    return newInstance(assetsApiProvider.get(), connectivityProvider.get(), savedStateHandleProvider.get());
  }

  public static AssetSelectorViewModel_Factory create(Provider<AssetsApi> assetsApiProvider,
      Provider<GoConnectivity> connectivityProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AssetSelectorViewModel_Factory(assetsApiProvider, connectivityProvider, savedStateHandleProvider);
  }

  public static AssetSelectorViewModel newInstance(AssetsApi assetsApi, GoConnectivity connectivity,
      SavedStateHandle savedStateHandle) {
    return new AssetSelectorViewModel(assetsApi, connectivity, savedStateHandle);
  }
}
