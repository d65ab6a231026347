/*
 * Builds IssueSourceSubmissionListViewModel instances for Dagger from two providers, one for an
 * IssueRepository and one for a SavedStateHandle. On each call, get() asks both providers for a
 * value and hands them to newInstance, which constructs a new view model. create() only wraps the
 * providers, so nothing is resolved until get() is called.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.issue.IssueRepository;

public final class IssueSourceSubmissionListViewModel_Factory implements Factory<IssueSourceSubmissionListViewModel> {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IssueSourceSubmissionListViewModel_Factory(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IssueSourceSubmissionListViewModel get() {
    // Here the repository comes first and the handle second, matching this constructor's order,
    // which differs from the watchers factory.
    return newInstance(issueRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static IssueSourceSubmissionListViewModel_Factory create(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IssueSourceSubmissionListViewModel_Factory(issueRepositoryProvider, savedStateHandleProvider);
  }

  public static IssueSourceSubmissionListViewModel newInstance(IssueRepository issueRepository,
      SavedStateHandle savedStateHandle) {
    return new IssueSourceSubmissionListViewModel(issueRepository, savedStateHandle);
  }
}
