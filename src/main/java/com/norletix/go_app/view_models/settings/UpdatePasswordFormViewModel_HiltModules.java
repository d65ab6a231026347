package com.norletix.go_app.view_models.settings;

import androidx.lifecycle.ViewModel;

/**
 * Holds the bind and key modules for UpdatePasswordFormViewModel; private constructors keep all
 * three uninstantiable.
 */
public final class UpdatePasswordFormViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(UpdatePasswordFormViewModel viewModel);
    }

    private UpdatePasswordFormViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
