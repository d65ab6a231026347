/*
 * Hands ReviewIssueViewModel instances to Dagger. The constructor stores four providers, and each
 * get() resolves them in constructor order and passes the values to newInstance, which calls the
 * view model's constructor. The SavedStateHandle is read through its provider on each get(), like
 * the other inputs, instead of being captured when the factory is built.
 */
package com.norletix.go_app.view_models.resolvable_issue;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.issues_old.review.IssueReviewBuilder;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.issue_resolution.IssueResolutionRepository;

/**
 * Builds ReviewIssueViewModel from four Provider holders, one of them for the SavedStateHandle.
 */
public final class ReviewIssueViewModel_Factory implements Factory<ReviewIssueViewModel> {
  private final Provider<IssueReviewBuilder> builderProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<IssueResolutionRepository> issueResolutionRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Keeps the four providers unresolved, so nothing is fetched until get().
   */
  public ReviewIssueViewModel_Factory(Provider<IssueReviewBuilder> builderProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<IssueResolutionRepository> issueResolutionRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.builderProvider = builderProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.issueResolutionRepositoryProvider = issueResolutionRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReviewIssueViewModel get() {
    // The argument order must match newInstance's parameters: builder, issue repository,
    // resolution repository, then saved-state handle.
    return newInstance(builderProvider.get(), issueRepositoryProvider.get(), issueResolutionRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static alternative to the constructor for wiring code that holds the providers.
   */
  public static ReviewIssueViewModel_Factory create(
      Provider<IssueReviewBuilder> builderProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<IssueResolutionRepository> issueResolutionRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReviewIssueViewModel_Factory(builderProvider, issueRepositoryProvider, issueResolutionRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values that are already resolved. Because get() routes through here
   * too, a change to the view model's constructor is made in one place.
   */
  public static ReviewIssueViewModel newInstance(IssueReviewBuilder builder,
      IssueRepository issueRepository, IssueResolutionRepository issueResolutionRepository,
      SavedStateHandle savedStateHandle) {
    return new ReviewIssueViewModel(builder, issueRepository, issueResolutionRepository, savedStateHandle);
  }
}
