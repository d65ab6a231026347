/*
 * Builds IssueWatchersViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for an IssueRepository. On each call, get() asks both providers for a
 * value and hands them to newInstance, which constructs a new view model. create() only wraps the
 * providers and fetches nothing until get() runs.
 */
package com.norletix.go_app.view_models.issue.detail.contact.watchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.issue.IssueRepository;

public final class IssueWatchersViewModel_Factory implements Factory<IssueWatchersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  public IssueWatchersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IssueRepository> issueRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public IssueWatchersViewModel get() {
    // The arguments follow the constructor's order, handle first and repository second, so
    // swapping the providers' roles would not compile.
    return newInstance(savedStateHandleProvider.get(), issueRepositoryProvider.get());
  }

  public static IssueWatchersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IssueRepository> issueRepositoryProvider) {
    return new IssueWatchersViewModel_Factory(savedStateHandleProvider, issueRepositoryProvider);
  }

  public static IssueWatchersViewModel newInstance(SavedStateHandle savedStateHandle,
      IssueRepository issueRepository) {
    return new IssueWatchersViewModel(savedStateHandle, issueRepository);
  }
}
