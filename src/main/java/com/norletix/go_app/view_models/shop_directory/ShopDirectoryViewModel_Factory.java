/*
 * Builds ShopDirectoryViewModel for Dagger from two providers: a MaintenanceProviderRepository and
 * a SessionService. The constructor only stores the providers. Each get call reads both providers
 * at that moment and passes the values to newInstance, which calls the view model's constructor,
 * so every get returns a new view model.
 */
package com.norletix.go_app.view_models.shop_directory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

public final class ShopDirectoryViewModel_Factory implements Factory<ShopDirectoryViewModel> {
    private final Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider;

    private final Provider<SessionService> sessionServiceProvider;

    public ShopDirectoryViewModel_Factory(
            Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
            Provider<SessionService> sessionServiceProvider) {
        this.shopDirectoryRepositoryProvider = shopDirectoryRepositoryProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    @Override
    public ShopDirectoryViewModel get() {
        // The repository is read before the session service, which matches the order of the
        // constructor's parameters.
        return newInstance(shopDirectoryRepositoryProvider.get(), sessionServiceProvider.get());
    }

    public static ShopDirectoryViewModel_Factory create(
            Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
            Provider<SessionService> sessionServiceProvider) {
        return new ShopDirectoryViewModel_Factory(shopDirectoryRepositoryProvider, sessionServiceProvider);
    }

    /**
     * Lets a caller that already holds both dependencies build the view model without going
     * through providers.
     */
    public static ShopDirectoryViewModel newInstance(MaintenanceProviderRepository shopDirectoryRepository,
                                                     SessionService sessionService) {
        return new ShopDirectoryViewModel(shopDirectoryRepository, sessionService);
    }
}
