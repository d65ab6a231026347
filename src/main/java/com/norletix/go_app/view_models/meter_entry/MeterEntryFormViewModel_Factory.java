/*
 * Builds MeterEntryFormViewModel instances from five providers: the meter entry, vehicle and
 * custom field repositories, the saved state handle and the session service. get resolves every
 * provider on each call and forwards the results to newInstance, which calls the constructor
 * directly. create only wraps the providers in a new factory, while newInstance serves callers
 * that already hold all five dependencies. The order of the five arguments is the same in the
 * factory constructor, create, get and newInstance.
 */
package com.norletix.go_app.view_models.meter_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class MeterEntryFormViewModel_Factory implements Factory<MeterEntryFormViewModel> {
    private final Provider<MeterEntryRepository> meterEntryRepositoryProvider;

    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

    /**
     * The saved state handle sits fourth, between the custom field repository and the session
     * service. This follows the view model constructor's parameter order rather than any grouping
     * by kind.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * This is the last provider, matching the session service's final place in the constructor.
     */
    private final Provider<SessionService> sessionServiceProvider;

    public MeterEntryFormViewModel_Factory(Provider<MeterEntryRepository> meterEntryRepositoryProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<CustomFieldRepository> customFieldRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<SessionService> sessionServiceProvider) {
        this.meterEntryRepositoryProvider = meterEntryRepositoryProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.customFieldRepositoryProvider = customFieldRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    @Override
    public MeterEntryFormViewModel get() {
        // Each of the five providers is resolved once per get call. Whether two view models share
        // a repository or session object depends on how those providers are bound, not on this
        // factory. All argument types differ, so a misordered argument fails to compile.
        return newInstance(meterEntryRepositoryProvider.get(), vehicleRepositoryProvider.get(), customFieldRepositoryProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get());
    }

    public static MeterEntryFormViewModel_Factory create(
            Provider<MeterEntryRepository> meterEntryRepositoryProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<CustomFieldRepository> customFieldRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<SessionService> sessionServiceProvider) {
        return new MeterEntryFormViewModel_Factory(meterEntryRepositoryProvider, vehicleRepositoryProvider, customFieldRepositoryProvider, savedStateHandleProvider, sessionServiceProvider);
    }

    public static MeterEntryFormViewModel newInstance(MeterEntryRepository meterEntryRepository,
            VehicleRepository vehicleRepository, CustomFieldRepository customFieldRepository,
            SavedStateHandle savedStateHandle, SessionService sessionService) {
        // If the view model gains or reorders a constructor parameter, this call, get, create and
        // the factory constructor must all change together to keep the same order.
        return new MeterEntryFormViewModel(meterEntryRepository, vehicleRepository, customFieldRepository, savedStateHandle, sessionService);
    }
}
