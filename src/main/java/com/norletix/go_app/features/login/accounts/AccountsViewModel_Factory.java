package com.norletix.go_app.features.login.accounts;

import Ca.b_2;
import Ca.f;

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

/**
 * Builds a new AccountsViewModel on each get() from ten fields, one per constructor argument.
 */
public final class AccountsViewModel_Factory implements b_2<AccountsViewModel> {
    private final f<AccountRepository> accountRepositoryProvider;

    private final f<AnalyticsService> analyticsServiceProvider;

    private final f<FeatureFlags> featureFlagsProvider;

    private final f<GetAppLanguage> getAppLanguageProvider;

    private final f<MobileDevice> mobileDeviceProvider;

    private final f<MobileDeviceRepository> mobileDeviceRepositoryProvider;

    /**
     * The field holds an AuthSessionStore despite its name; it is passed on as networkManager.
     */
    private final f<AuthSessionStore> networkManagerProvider;

    /**
     * Holds an AuthSettingsStore; it is passed on as settings.
     */
    private final f<AuthSettingsStore> settingsProvider;

    private final f<SessionService> sessionServiceProvider;

    private final f<UpdateLanguageSettings> updateLanguageSettingsProvider;

    /**
     * Argument order here differs from the field declaration order. create(), newInstance() and
     * get() all follow this parameter order. All ten types differ, so a swapped argument fails to
     * compile rather than passing the wrong object.
     */
    public AccountsViewModel_Factory(f<SessionService> sessionServiceProvider, f<AccountRepository> accountRepositoryProvider, f<AuthSessionStore> networkManagerProvider, f<AuthSettingsStore> settingsProvider, f<MobileDeviceRepository> mobileDeviceRepositoryProvider, f<GetAppLanguage> getAppLanguageProvider, f<UpdateLanguageSettings> updateLanguageSettingsProvider, f<AnalyticsService> analyticsServiceProvider, f<MobileDevice> mobileDeviceProvider, f<FeatureFlags> featureFlagsProvider) {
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

    public static AccountsViewModel_Factory create(f<SessionService> sessionServiceProvider, f<AccountRepository> accountRepositoryProvider, f<AuthSessionStore> networkManagerProvider, f<AuthSettingsStore> settingsProvider, f<MobileDeviceRepository> mobileDeviceRepositoryProvider, f<GetAppLanguage> getAppLanguageProvider, f<UpdateLanguageSettings> updateLanguageSettingsProvider, f<AnalyticsService> analyticsServiceProvider, f<MobileDevice> mobileDeviceProvider, f<FeatureFlags> featureFlagsProvider) {
        return new AccountsViewModel_Factory(sessionServiceProvider, accountRepositoryProvider, networkManagerProvider, settingsProvider, mobileDeviceRepositoryProvider, getAppLanguageProvider, updateLanguageSettingsProvider, analyticsServiceProvider, mobileDeviceProvider, featureFlagsProvider);
    }

    /**
     * Takes objects already obtained and calls the constructor directly; no field is read here.
     */
    public static AccountsViewModel newInstance(SessionService sessionService, AccountRepository accountRepository, AuthSessionStore networkManager, AuthSettingsStore settings, MobileDeviceRepository mobileDeviceRepository, GetAppLanguage getAppLanguage, UpdateLanguageSettings updateLanguageSettings, AnalyticsService analyticsService, MobileDevice mobileDevice, FeatureFlags featureFlags) {
        return new AccountsViewModel(sessionService, accountRepository, networkManager, settings, mobileDeviceRepository, getAppLanguage, updateLanguageSettings, analyticsService, mobileDevice, featureFlags);
    }

    @Override
    public AccountsViewModel get() {
        // Calls get() on all ten fields, in constructor order, on every call. Nothing is cached
        // between calls, so each call yields a new view model.
        return newInstance(this.sessionServiceProvider.get(), this.accountRepositoryProvider.get(), this.networkManagerProvider.get(), this.settingsProvider.get(), this.mobileDeviceRepositoryProvider.get(), this.getAppLanguageProvider.get(), this.updateLanguageSettingsProvider.get(), this.analyticsServiceProvider.get(), this.mobileDeviceProvider.get(), this.featureFlagsProvider.get());
    }
}
