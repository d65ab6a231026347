/*
 * Builds AxleConfigurationSelectorScreenViewModel from three providers: a SavedStateHandle, a
 * TireRepository and a SessionService. get reads all three and passes them to newInstance, which
 * calls the view model constructor. create is a static wrapper around this factory's own
 * constructor.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.repository.TireRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AxleConfigurationSelectorScreenViewModel_Factory implements Factory<AxleConfigurationSelectorScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TireRepository> tireRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public AxleConfigurationSelectorScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TireRepository> tireRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.tireRepositoryProvider = tireRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public AxleConfigurationSelectorScreenViewModel get() {
    // A new view model object is made on every call, and the three providers are read left to
    // right before the constructor runs.
    return newInstance(savedStateHandleProvider.get(), tireRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static AxleConfigurationSelectorScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TireRepository> tireRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new AxleConfigurationSelectorScreenViewModel_Factory(savedStateHandleProvider, tireRepositoryProvider, sessionServiceProvider);
  }

  // Takes ready-made values, so a caller that already holds them can build the view model without
  // going through providers.
  public static AxleConfigurationSelectorScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      TireRepository tireRepository, SessionService sessionService) {
    return new AxleConfigurationSelectorScreenViewModel(savedStateHandle, tireRepository, sessionService);
  }
}
