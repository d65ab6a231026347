/*
 * Constructs AccountViewModel from five injected dependencies, the first being a SavedStateHandle.
 * The providers are stored once at construction. get() resolves each of them and delegates to
 * newInstance, which calls the view model's constructor. create() is a static equivalent of the
 * constructor.
 */
package com.norletix.go_app.features.accounts;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.mobile_device.MobileDeviceRepository;
import com.norletix.go_app.services.LaunchDarklyService;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The constructor takes the five providers in a fixed order, and create() and newInstance() use
 * that same order. Reordering one means reordering all three.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<LaunchDarklyService> launchDarklyServiceProvider;

  private final Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * No argument is checked here; a null provider only fails once get() dereferences it.
   */
  public AccountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<LaunchDarklyService> launchDarklyServiceProvider,
      Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.launchDarklyServiceProvider = launchDarklyServiceProvider;
    this.mobileDeviceRepositoryProvider = mobileDeviceRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AccountViewModel get() {
    // Every call fetches all five dependencies afresh. Each view model gets whatever
    // SavedStateHandle the provider yields at that moment.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), launchDarklyServiceProvider.get(), mobileDeviceRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the shared-instance create() of the dependency-free
   * factories.
   */
  public static AccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<LaunchDarklyService> launchDarklyServiceProvider,
      Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AccountViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, launchDarklyServiceProvider, mobileDeviceRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Lets a caller that already holds all five objects build a view model directly, without going
   * through the providers.
   */
  public static AccountViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, LaunchDarklyService launchDarklyService,
      MobileDeviceRepository mobileDeviceRepository, AnalyticsService analyticsService) {
    // A fresh AccountViewModel on every call; this class keeps no reference to it.
    return new AccountViewModel(savedStateHandle, sessionService, launchDarklyService, mobileDeviceRepository, analyticsService);
  }
}
