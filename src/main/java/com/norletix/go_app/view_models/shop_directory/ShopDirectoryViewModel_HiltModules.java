package com.norletix.go_app.view_models.shop_directory;

import androidx.lifecycle.ViewModel;

/**
 * Holds the bind and key modules for ShopDirectoryViewModel; private constructors keep all three
 * uninstantiable.
 */
public final class ShopDirectoryViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShopDirectoryViewModel viewModel);
    }

    private ShopDirectoryViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
