/*
 * Builds IssuesTabViewModel instances for Dagger from two providers, one per constructor argument.
 * Callers either wrap the providers with create and call get, or hand ready dependencies straight
 * to newInstance, which calls the constructor directly.
 */
package com.norletix.go_app.view_models.issue.tab;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;

public final class IssuesTabViewModel_Factory implements Factory<IssuesTabViewModel> {
    private final Provider<SessionService> sessionServiceProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public IssuesTabViewModel_Factory(Provider<SessionService> sessionServiceProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.sessionServiceProvider = sessionServiceProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public IssuesTabViewModel get() {
        // Both providers are resolved again on every call, so each get builds a fresh view model.
        // The session service comes first and the saved state handle second, matching
        // newInstance's parameter order.
        return newInstance(sessionServiceProvider.get(), savedStateHandleProvider.get());
    }

    public static IssuesTabViewModel_Factory create(
            Provider<SessionService> sessionServiceProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new IssuesTabViewModel_Factory(sessionServiceProvider, savedStateHandleProvider);
    }

    public static IssuesTabViewModel newInstance(SessionService sessionService,
            SavedStateHandle savedStateHandle) {
        return new IssuesTabViewModel(sessionService, savedStateHandle);
    }
}
