package com.norletix.go_app.features.login.customurl;

import androidx.lifecycle.ViewModel;

public final class CustomUrlViewModel_HiltModules {
    private CustomUrlViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * No body: this only declares CustomUrlViewModel as a ViewModel binding.
         */
        public abstract ViewModel binds(CustomUrlViewModel viewModel);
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
