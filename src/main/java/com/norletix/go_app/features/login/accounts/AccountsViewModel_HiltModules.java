package com.norletix.go_app.features.login.accounts;

import androidx.lifecycle.ViewModel;

public final class AccountsViewModel_HiltModules {
    private AccountsViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * No body: this only declares AccountsViewModel as a ViewModel binding.
         */
        public abstract ViewModel binds(AccountsViewModel viewModel);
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
