package com.norletix.go_app.view_models.resolvable_issue;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.issues_old.review.IssueReviewBuilder;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.issue_resolution.IssueResolutionRepository;

/**
 * Builds ReviewIssueViewModel from four f holders, one of them for the SavedStateHandle.
 */
public final class ReviewIssueViewModel_Factory implements b_2<ReviewIssueViewModel> {
  private final f<IssueReviewBuilder> builderProvider;

  private final f<IssueRepository> issueRepositoryProvider;

  private final f<IssueResolutionRepository> issueResolutionRepositoryProvider;

  private final f<SavedStateHandle> savedStateHandleProvider;

  public ReviewIssueViewModel_Factory(f<IssueReviewBuilder> builderProvider,
      f<IssueRepository> issueRepositoryProvider,
      f<IssueResolutionRepository> issueResolutionRepositoryProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    this.builderProvider = builderProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.issueResolutionRepositoryProvider = issueResolutionRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReviewIssueViewModel get() {
    // All four holders are read again on every call and nothing is cached, so each view model gets
    // what they return at that moment.
    return newInstance(builderProvider.get(), issueRepositoryProvider.get(), issueResolutionRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only stores the holders; nothing is read from them until get() runs.
   */
  public static ReviewIssueViewModel_Factory create(
      f<IssueReviewBuilder> builderProvider,
      f<IssueRepository> issueRepositoryProvider,
      f<IssueResolutionRepository> issueResolutionRepositoryProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    return new ReviewIssueViewModel_Factory(builderProvider, issueRepositoryProvider, issueResolutionRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready dependencies directly and skips the holders.
   */
  public static ReviewIssueViewModel newInstance(IssueReviewBuilder builder,
      IssueRepository issueRepository, IssueResolutionRepository issueResolutionRepository,
      SavedStateHandle savedStateHandle) {
    return new ReviewIssueViewModel(builder, issueRepository, issueResolutionRepository, savedStateHandle);
  }
}
