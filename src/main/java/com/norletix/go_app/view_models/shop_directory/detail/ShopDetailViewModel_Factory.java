package com.norletix.go_app.view_models.shop_directory.detail;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

/**
 * Builds ShopDetailViewModel from a SavedStateHandle, session service and repository; each get()
 * returns a new instance.
 */
public final class ShopDetailViewModel_Factory implements b_2<ShopDetailViewModel> {
    private final f<SavedStateHandle> savedStateHandleProvider;

    private final f<SessionService> sessionServiceProvider;

    private final f<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

    public ShopDetailViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider,
                                       f<SessionService> sessionServiceProvider,
                                       f<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.sessionServiceProvider = sessionServiceProvider;
        this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
    }

    @Override
    public ShopDetailViewModel get() {
        // Order must match the ShopDetailViewModel constructor: saved state, session, then
        // repository; the types differ, so a swap fails to compile.
        return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), maintenanceProviderRepositoryProvider.get());
    }

    public static ShopDetailViewModel_Factory create(f<SavedStateHandle> savedStateHandleProvider,
                                                     f<SessionService> sessionServiceProvider,
                                                     f<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
        return new ShopDetailViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, maintenanceProviderRepositoryProvider);
    }

    /**
     * Static path for callers already holding all three dependencies, needing no factory instance.
     */
    public static ShopDetailViewModel newInstance(SavedStateHandle savedStateHandle,
                                                  SessionService sessionService,
                                                  MaintenanceProviderRepository maintenanceProviderRepository) {
        return new ShopDetailViewModel(savedStateHandle, sessionService, maintenanceProviderRepository);
    }
}
