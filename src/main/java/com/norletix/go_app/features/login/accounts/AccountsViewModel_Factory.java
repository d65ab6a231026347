/*
 * Dagger factory that builds AccountsViewModel from ten dependencies. It holds a provider for each
 * one and resolves them only when get is called. get passes the resolved values to newInstance in
 * the view model's constructor order. create and the constructor build the factory from the same
 * ten providers. newInstance lets a caller that already holds concrete values skip the providers.
 */
package com.norletix.go_app.features.login.accounts;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.model.MobileDevice;
import com.norletix.go.common.session.language.GetAppLanguage;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.features.settings.user_settings.domain.use_case.UpdateLanguageSettings;
import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go_app.repositories.mobile_device.MobileDeviceRepository;

import app.auth.AuthSessionStore;

import settings.AuthSettingsStore;

public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
    /**
     * Fields are declared alphabetically, but this order has no effect; only the parameter order
     * in the constructor, newInstance and get must match the view model.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<AnalyticsService> analyticsServiceProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    private final Provider<GetAppLanguage> getAppLanguageProvider;

    private final Provider<MobileDevice> mobileDeviceProvider;

    private final Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider;

    /**
     * Despite its name, this field supplies an AuthSessionStore; newInstance receives it as its
     * third argument.
     */
    private final Provider<AuthSessionStore> networkManagerProvider;

    private final Provider<AuthSettingsStore> settingsProvider;

    private final Provider<SessionService> sessionServiceProvider;

    private final Provider<UpdateLanguageSettings> updateLanguageSettingsProvider;

    /**
     * Takes providers in the view model's argument order. All ten types differ, so passing two of
     * them in the wrong order fails to compile rather than misrouting a dependency.
     */
    public AccountsViewModel_Factory(Provider<SessionService> sessionServiceProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<AuthSessionStore> networkManagerProvider, Provider<AuthSettingsStore> settingsProvider, Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider, Provider<GetAppLanguage> getAppLanguageProvider, Provider<UpdateLanguageSettings> updateLanguageSettingsProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<MobileDevice> mobileDeviceProvider, Provider<FeatureFlags> featureFlagsProvider) {
        this.sessionServiceProvider = sessionServiceProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.settingsProvider = settingsProvider;
        this.mobileDeviceRepositoryProvider = mobileDeviceRepositoryProvider;
        this.getAppLanguageProvider = getAppLanguageProvider;
        this.updateLanguageSettingsProvider = updateLanguageSettingsProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.mobileDeviceProvider = mobileDeviceProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    /**
     * Static entry point that forwards the same ten providers, in the same order, to the
     * constructor.
     */
    public static AccountsViewModel_Factory create(Provider<SessionService> sessionServiceProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<AuthSessionStore> networkManagerProvider, Provider<AuthSettingsStore> settingsProvider, Provider<MobileDeviceRepository> mobileDeviceRepositoryProvider, Provider<GetAppLanguage> getAppLanguageProvider, Provider<UpdateLanguageSettings> updateLanguageSettingsProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<MobileDevice> mobileDeviceProvider, Provider<FeatureFlags> featureFlagsProvider) {
        return new AccountsViewModel_Factory(sessionServiceProvider, accountRepositoryProvider, networkManagerProvider, settingsProvider, mobileDeviceRepositoryProvider, getAppLanguageProvider, updateLanguageSettingsProvider, analyticsServiceProvider, mobileDeviceProvider, featureFlagsProvider);
    }

    /**
     * Passes its arguments straight through, in order, to the view model constructor; no provider
     * is involved, so the caller owns how each value was obtained.
     */
    public static AccountsViewModel newInstance(SessionService sessionService, AccountRepository accountRepository, AuthSessionStore networkManager, AuthSettingsStore settings, MobileDeviceRepository mobileDeviceRepository, GetAppLanguage getAppLanguage, UpdateLanguageSettings updateLanguageSettings, AnalyticsService analyticsService, MobileDevice mobileDevice, FeatureFlags featureFlags) {
        return new AccountsViewModel(sessionService, accountRepository, networkManager, settings, mobileDeviceRepository, getAppLanguage, updateLanguageSettings, analyticsService, mobileDevice, featureFlags);
    }

    @Override
    public AccountsViewModel get() {
        // Resolves all ten providers left to right on every call and returns a new view model each
        // time. If any provider throws, construction stops before the view model exists, and later
        // providers are not called.
        return newInstance(this.sessionServiceProvider.get(), this.accountRepositoryProvider.get(), this.networkManagerProvider.get(), this.settingsProvider.get(), this.mobileDeviceRepositoryProvider.get(), this.getAppLanguageProvider.get(), this.updateLanguageSettingsProvider.get(), this.analyticsServiceProvider.get(), this.mobileDeviceProvider.get(), this.featureFlagsProvider.get());
    }
}
