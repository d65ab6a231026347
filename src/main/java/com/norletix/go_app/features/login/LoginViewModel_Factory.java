/*
 * Dagger factory for LoginViewModel. get pulls a value from the app-language provider on each call
 * and hands it to newInstance, which calls the constructor directly.
 */
package com.norletix.go_app.features.login;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.language.GetAppLanguage;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<GetAppLanguage> getAppLanguageProvider;

    public LoginViewModel_Factory(Provider<GetAppLanguage> getAppLanguageProvider) {
        this.getAppLanguageProvider = getAppLanguageProvider;
    }

    public static LoginViewModel_Factory create(Provider<GetAppLanguage> getAppLanguageProvider) {
        return new LoginViewModel_Factory(getAppLanguageProvider);
    }

    public static LoginViewModel newInstance(GetAppLanguage getAppLanguage) {
        return new LoginViewModel(getAppLanguage);
    }

    @Override
    public LoginViewModel get() {
        // Each call builds a new view model; whether the use case is shared depends on how its
        // provider is bound.
        return newInstance(this.getAppLanguageProvider.get());
    }
}
