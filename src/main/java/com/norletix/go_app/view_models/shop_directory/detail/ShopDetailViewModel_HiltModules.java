package com.norletix.go_app.view_models.shop_directory.detail;

import androidx.lifecycle.ViewModel;

/**
 * Holds the bind and key modules for ShopDetailViewModel; private constructors keep all three
 * uninstantiable.
 */
public final class ShopDetailViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShopDetailViewModel viewModel);
    }

    private ShopDetailViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
