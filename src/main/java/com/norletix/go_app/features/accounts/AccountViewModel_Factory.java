package com.norletix.go_app.features.accounts;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.mobile_device.MobileDeviceRepository;
import com.norletix.go_app.services.LaunchDarklyService;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The constructor takes the four providers in a fixed order, and create() and newInstance() use
 * that same order. Reordering one means reordering all three.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<LaunchDarklyService> launchDarklyServiceProvider;

  private final Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider;

  public AccountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<LaunchDarklyService> launchDarklyServiceProvider,
      Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.launchDarklyServiceProvider = launchDarklyServiceProvider;
    this.mobileDeviceRepositoryProvider = mobileDeviceRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // Every call fetches all four dependencies afresh. Each view model gets whatever
    // SavedStateHandle the provider yields at that moment.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), launchDarklyServiceProvider.get(), mobileDeviceRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<LaunchDarklyService> launchDarklyServiceProvider,
      Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider) {
    return new AccountViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, launchDarklyServiceProvider, mobileDeviceRepositoryProvider);
  }

  /**
   * Direct construction path for dependencies that are already resolved. No null checks happen
   * here; the constructor receives exactly what it is given.
   */
  public static AccountViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, LaunchDarklyService launchDarklyService,
      MobileDeviceRepository mobileDeviceRepository) {
    return new AccountViewModel(savedStateHandle, sessionService, launchDarklyService, mobileDeviceRepository);
  }
}
