/*
 * Dagger factory for CustomUrlViewModel with four dependencies. The factory holds providers for
 * the session service, custom URLs, environment repository and auth session store. get resolves
 * the providers and passes the values to newInstance in the view model's constructor order. create
 * is a static wrapper around the constructor.
 */
package com.norletix.go_app.features.login.customurl;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.data.repository.EnvironmentRepository;
import com.norletix.go_app.features.login.util.CustomUrls;

import app.auth.AuthSessionStore;

public final class CustomUrlViewModel_Factory implements Factory<CustomUrlViewModel> {
    private final Provider<CustomUrls> customUrlsProvider;

    private final Provider<EnvironmentRepository> environmentRepositoryProvider;

    /**
     * Named after a network manager, but it supplies the AuthSessionStore that newInstance passes
     * as its fourth argument.
     */
    private final Provider<AuthSessionStore> networkManagerProvider;

    private final Provider<SessionService> sessionServiceProvider;

    /**
     * Parameter order follows the view model constructor, not the field order above. The four
     * types are all distinct, so a swapped pair fails to compile.
     */
    public CustomUrlViewModel_Factory(Provider<SessionService> sessionServiceProvider, Provider<CustomUrls> customUrlsProvider, Provider<EnvironmentRepository> environmentRepositoryProvider, Provider<AuthSessionStore> networkManagerProvider) {
        this.sessionServiceProvider = sessionServiceProvider;
        this.customUrlsProvider = customUrlsProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    public static CustomUrlViewModel_Factory create(Provider<SessionService> sessionServiceProvider, Provider<CustomUrls> customUrlsProvider, Provider<EnvironmentRepository> environmentRepositoryProvider, Provider<AuthSessionStore> networkManagerProvider) {
        return new CustomUrlViewModel_Factory(sessionServiceProvider, customUrlsProvider, environmentRepositoryProvider, networkManagerProvider);
    }

    /**
     * Builds the view model from values the caller already holds, bypassing the providers
     * entirely.
     */
    public static CustomUrlViewModel newInstance(SessionService sessionService, CustomUrls customUrls, EnvironmentRepository environmentRepository, AuthSessionStore networkManager) {
        return new CustomUrlViewModel(sessionService, customUrls, environmentRepository, networkManager);
    }

    @Override
    public CustomUrlViewModel get() {
        // Resolves the four providers in argument order on each call, so every call yields a new
        // view model. An exception from any provider aborts construction.
        return newInstance(this.sessionServiceProvider.get(), this.customUrlsProvider.get(), this.environmentRepositoryProvider.get(), this.networkManagerProvider.get());
    }
}
