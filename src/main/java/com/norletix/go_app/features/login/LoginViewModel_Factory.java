package com.norletix.go_app.features.login;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.session.language.GetAppLanguage;

public final class LoginViewModel_Factory implements b_2<LoginViewModel> {
    private final f<GetAppLanguage> getAppLanguageProvider;

    public LoginViewModel_Factory(f<GetAppLanguage> getAppLanguageProvider) {
        this.getAppLanguageProvider = getAppLanguageProvider;
    }

    public static LoginViewModel_Factory create(f<GetAppLanguage> getAppLanguageProvider) {
        return new LoginViewModel_Factory(getAppLanguageProvider);
    }

    /**
     * Calls the constructor directly with a language already obtained.
     */
    public static LoginViewModel newInstance(GetAppLanguage getAppLanguage) {
        return new LoginViewModel(getAppLanguage);
    }

    @Override
    public LoginViewModel get() {
        // Reads the field on each call, so every get() returns a new LoginViewModel.
        return newInstance(this.getAppLanguageProvider.get());
    }
}
