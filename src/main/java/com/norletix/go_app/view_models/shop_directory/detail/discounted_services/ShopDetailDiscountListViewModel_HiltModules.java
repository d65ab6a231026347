package com.norletix.go_app.view_models.shop_directory.detail.discounted_services;

import androidx.lifecycle.ViewModel;

/**
 * Holds the bind and key modules for ShopDetailDiscountListViewModel; private constructors keep
 * all three uninstantiable.
 */
public final class ShopDetailDiscountListViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShopDetailDiscountListViewModel viewModel);
    }

    private ShopDetailDiscountListViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
