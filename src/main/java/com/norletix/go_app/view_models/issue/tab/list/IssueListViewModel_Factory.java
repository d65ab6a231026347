/*
 * Builds IssueListViewModel instances from three providers: the issue repository, the session
 * service and the saved state handle. get resolves every provider on each call and forwards the
 * values to newInstance, which calls the constructor directly. create only wraps the providers in
 * a new factory, while newInstance serves callers that already hold all three dependencies and
 * need no providers.
 */
package com.norletix.go_app.view_models.issue.tab.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.issue.IssueRepository;

public final class IssueListViewModel_Factory implements Factory<IssueListViewModel> {
    private final Provider<IssueRepository> issueRepositoryProvider;

    private final Provider<SessionService> sessionServiceProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public IssueListViewModel_Factory(Provider<IssueRepository> issueRepositoryProvider,
            Provider<SessionService> sessionServiceProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.issueRepositoryProvider = issueRepositoryProvider;
        this.sessionServiceProvider = sessionServiceProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public IssueListViewModel get() {
        // The arguments follow the constructor's order of repository, session service, then saved
        // state. Because the three types differ, a swapped pair would not compile, but reordering
        // the view model constructor means changing both this call and newInstance.
        return newInstance(issueRepositoryProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get());
    }

    public static IssueListViewModel_Factory create(
            Provider<IssueRepository> issueRepositoryProvider,
            Provider<SessionService> sessionServiceProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new IssueListViewModel_Factory(issueRepositoryProvider, sessionServiceProvider, savedStateHandleProvider);
    }

    public static IssueListViewModel newInstance(IssueRepository issueRepository,
            SessionService sessionService, SavedStateHandle savedStateHandle) {
        return new IssueListViewModel(issueRepository, sessionService, savedStateHandle);
    }
}
