package com.norletix.go_app.view_models.shop_directory;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

/**
 * Builds ShopDirectoryViewModel from its two dependencies; every get() constructs a new view
 * model, nothing is cached.
 */
public final class ShopDirectoryViewModel_Factory implements b_2<ShopDirectoryViewModel> {
    private final f<MaintenanceProviderRepository> shopDirectoryRepositoryProvider;

    private final f<SessionService> sessionServiceProvider;

    public ShopDirectoryViewModel_Factory(
            f<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
            f<SessionService> sessionServiceProvider) {
        this.shopDirectoryRepositoryProvider = shopDirectoryRepositoryProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    @Override
    public ShopDirectoryViewModel get() {
        // Arguments are obtained in constructor-parameter order, repository before session
        // service.
        return newInstance(shopDirectoryRepositoryProvider.get(), sessionServiceProvider.get());
    }

    public static ShopDirectoryViewModel_Factory create(
            f<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
            f<SessionService> sessionServiceProvider) {
        return new ShopDirectoryViewModel_Factory(shopDirectoryRepositoryProvider, sessionServiceProvider);
    }

    /**
     * Static so callers already holding both dependencies can construct without a factory
     * instance.
     */
    public static ShopDirectoryViewModel newInstance(MaintenanceProviderRepository shopDirectoryRepository,
                                                     SessionService sessionService) {
        return new ShopDirectoryViewModel(shopDirectoryRepository, sessionService);
    }
}
