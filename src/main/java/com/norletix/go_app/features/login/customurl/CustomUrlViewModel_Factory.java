package com.norletix.go_app.features.login.customurl;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.data.repository.EnvironmentRepository;
import com.norletix.go_app.features.login.util.CustomUrls;

import app.auth.AuthSessionStore;

/**
 * Builds a new CustomUrlViewModel on each get(); the constructor takes the four fields in its own
 * order.
 */
public final class CustomUrlViewModel_Factory implements b_2<CustomUrlViewModel> {
    private final f<CustomUrls> customUrlsProvider;

    private final f<EnvironmentRepository> environmentRepositoryProvider;

    /**
     * Holds an AuthSessionStore despite its name; it is passed on as networkManager.
     */
    private final f<AuthSessionStore> networkManagerProvider;

    private final f<SessionService> sessionServiceProvider;

    public CustomUrlViewModel_Factory(f<SessionService> sessionServiceProvider, f<CustomUrls> customUrlsProvider, f<EnvironmentRepository> environmentRepositoryProvider, f<AuthSessionStore> networkManagerProvider) {
        this.sessionServiceProvider = sessionServiceProvider;
        this.customUrlsProvider = customUrlsProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    public static CustomUrlViewModel_Factory create(f<SessionService> sessionServiceProvider, f<CustomUrls> customUrlsProvider, f<EnvironmentRepository> environmentRepositoryProvider, f<AuthSessionStore> networkManagerProvider) {
        return new CustomUrlViewModel_Factory(sessionServiceProvider, customUrlsProvider, environmentRepositoryProvider, networkManagerProvider);
    }

    public static CustomUrlViewModel newInstance(SessionService sessionService, CustomUrls customUrls, EnvironmentRepository environmentRepository, AuthSessionStore networkManager) {
        return new CustomUrlViewModel(sessionService, customUrls, environmentRepository, networkManager);
    }

    @Override
    public CustomUrlViewModel get() {
        // Reads each field on every call, in the order sessionService, customUrls,
        // environmentRepository, networkManager. No result is cached.
        return newInstance(this.sessionServiceProvider.get(), this.customUrlsProvider.get(), this.environmentRepositoryProvider.get(), this.networkManagerProvider.get());
    }
}
