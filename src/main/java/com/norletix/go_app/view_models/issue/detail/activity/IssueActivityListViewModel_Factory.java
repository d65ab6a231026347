/*
 * Builds IssueActivityListViewModel instances for Dagger from three providers: the activity
 * builder, the issue repository and the saved state handle. The graph keeps one factory made by
 * create, and each get call reads all three providers and passes their values to newInstance,
 * which calls the view model constructor.
 */
package com.norletix.go_app.view_models.issue.detail.activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.issues_old.detail.activity.IssueActivityBuilder;
import com.norletix.go_app.repositories.issue.IssueRepository;

/**
 * Constructor, create and newInstance share one argument order: builder, issue repository, saved
 * state handle.
 */
public final class IssueActivityListViewModel_Factory implements Factory<IssueActivityListViewModel> {
    private final Provider<IssueActivityBuilder> builderProvider;
    private final Provider<IssueRepository> issueRepositoryProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public IssueActivityListViewModel_Factory(Provider<IssueActivityBuilder> builderProvider, Provider<IssueRepository> issueRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        this.builderProvider = builderProvider;
        this.issueRepositoryProvider = issueRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public IssueActivityListViewModel get() {
        // Every call reads each provider again and returns a new view model, so callers must not
        // expect the same instance twice.
        return newInstance(this.builderProvider.get(), this.issueRepositoryProvider.get(), this.savedStateHandleProvider.get());
    }

    public static IssueActivityListViewModel_Factory create(Provider<IssueActivityBuilder> builderProvider, Provider<IssueRepository> issueRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        return new IssueActivityListViewModel_Factory(builderProvider, issueRepositoryProvider, savedStateHandleProvider);
    }

    /**
     * Builds the view model directly from resolved values, skipping the providers.
     */
    public static IssueActivityListViewModel newInstance(IssueActivityBuilder issueActivityBuilder, IssueRepository issueRepository, SavedStateHandle savedStateHandle) {
        return new IssueActivityListViewModel(issueActivityBuilder, issueRepository, savedStateHandle);
    }
}
