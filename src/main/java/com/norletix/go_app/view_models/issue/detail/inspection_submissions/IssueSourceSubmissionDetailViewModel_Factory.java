/*
 * Builds IssueSourceSubmissionDetailViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for a SessionService. On each call, get() asks both providers for a
 * value and hands them to newInstance, which constructs a new view model. create() only wraps the
 * providers, so nothing is resolved until get() is called.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;

public final class IssueSourceSubmissionDetailViewModel_Factory implements Factory<IssueSourceSubmissionDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public IssueSourceSubmissionDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public IssueSourceSubmissionDetailViewModel get() {
    // The arguments follow the constructor's order, handle first and session service second; a new
    // view model results from each call.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get());
  }

  public static IssueSourceSubmissionDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new IssueSourceSubmissionDetailViewModel_Factory(savedStateHandleProvider, sessionServiceProvider);
  }

  public static IssueSourceSubmissionDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService) {
    return new IssueSourceSubmissionDetailViewModel(savedStateHandle, sessionService);
  }
}
