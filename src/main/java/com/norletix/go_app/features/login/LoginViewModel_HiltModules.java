package com.norletix.go_app.features.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
    private LoginViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * No body: this only declares LoginViewModel as a ViewModel binding.
         */
        public abstract ViewModel binds(LoginViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always true.
         */
        public static boolean provide() {
            return true;
        }
    }
}
