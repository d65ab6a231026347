/*
 * Builds ProvideAppFeedbackViewModel from a page the caller passes plus two providers held since
 * construction. The providers are read at each get, so each view model receives whatever
 * repository and saved state they return at that moment. The static create only wraps the
 * constructor, and newInstance calls the view model's constructor with all three values already in
 * hand.
 */
package com.norletix.go.appfeedback.presentation;

import androidx.lifecycle.SavedStateHandle;
import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository;
import com.norletix.go.appfeedback.presentation.navigation.NavigationFrom;
import dagger.internal.Provider;

/**
 * The page comes from the caller at creation time; the repository and the saved state are resolved
 * from providers.
 */
public final class ProvideAppFeedbackViewModel_Factory {
  private final Provider<GoAppFeedbackRepository> appFeedbackRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProvideAppFeedbackViewModel_Factory(
      Provider<GoAppFeedbackRepository> appFeedbackRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appFeedbackRepositoryProvider = appFeedbackRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * The page comes first, then the repository and the saved state, read from their providers in
   * that order.
   */
  public ProvideAppFeedbackViewModel get(NavigationFrom page) {
    return newInstance(page, appFeedbackRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ProvideAppFeedbackViewModel_Factory create(
      Provider<GoAppFeedbackRepository> appFeedbackRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProvideAppFeedbackViewModel_Factory(appFeedbackRepositoryProvider, savedStateHandleProvider);
  }

  public static ProvideAppFeedbackViewModel newInstance(NavigationFrom page,
      GoAppFeedbackRepository appFeedbackRepository, SavedStateHandle savedStateHandle) {
    return new ProvideAppFeedbackViewModel(page, appFeedbackRepository, savedStateHandle);
  }
}
