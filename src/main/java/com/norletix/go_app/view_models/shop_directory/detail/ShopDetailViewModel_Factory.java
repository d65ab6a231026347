/*
 * Builds ShopDetailViewModel for Dagger from three providers: a SavedStateHandle, a SessionService
 * and a MaintenanceProviderRepository. The constructor only stores the providers. Each get call
 * reads all three providers at that moment and hands the values to newInstance, which calls the
 * view model's constructor, so every get yields a new view model.
 */
package com.norletix.go_app.view_models.shop_directory.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

public final class ShopDetailViewModel_Factory implements Factory<ShopDetailViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<SessionService> sessionServiceProvider;

    private final Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

    public ShopDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
                                       Provider<SessionService> sessionServiceProvider,
                                       Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.sessionServiceProvider = sessionServiceProvider;
        this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
    }

    @Override
    public ShopDetailViewModel get() {
        // Each provider is read once per call, in the order handle, session service, repository.
        return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), maintenanceProviderRepositoryProvider.get());
    }

    /**
     * Takes the providers in the same order as the constructor, and each call wraps them in a new
     * factory.
     */
    public static ShopDetailViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
                                                     Provider<SessionService> sessionServiceProvider,
                                                     Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
        return new ShopDetailViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, maintenanceProviderRepositoryProvider);
    }

    /**
     * Lets a caller that already holds all three dependencies build the view model without
     * providers.
     */
    public static ShopDetailViewModel newInstance(SavedStateHandle savedStateHandle,
                                                  SessionService sessionService,
                                                  MaintenanceProviderRepository maintenanceProviderRepository) {
        return new ShopDetailViewModel(savedStateHandle, sessionService, maintenanceProviderRepository);
    }
}
