/*
 * Assembles a VehicleUseCases bundle from eight separate use cases, each obtained through its own
 * provider. Five of them are vehicle use cases from this package. The group, label and contact use
 * cases come from other packages and are passed in under vehicle-specific parameter names. All
 * providers are stored at construction, and none is resolved until get() runs.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.use_case.GetGroups;
import com.norletix.go_app.core.domain.use_case.GetLabels;
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts;

public final class VehicleUseCases_Factory implements Factory<VehicleUseCases> {
    private final Provider<GetVehicles> getVehiclesProvider;
    private final Provider<GetVehicle> getVehicleProvider;
    private final Provider<UpdateVehicleVin> updateVehicleVinProvider;
    private final Provider<GetVehicleTypes> getVehicleTypesProvider;
    /**
     * The field names describe their role in the bundle, not their types. For example,
     * getVehicleGroupsProvider supplies the shared GetGroups use case, and getWatchersProvider
     * supplies GetContacts.
     */
    private final Provider<GetGroups> getVehicleGroupsProvider;
    private final Provider<GetVehicleStatuses> getVehicleStatusesProvider;
    private final Provider<GetLabels> getVehicleLabelsProvider;
    private final Provider<GetContacts> getWatchersProvider;

    public VehicleUseCases_Factory(Provider<GetVehicles> getVehiclesProvider, Provider<GetVehicle> getVehicleProvider, Provider<UpdateVehicleVin> updateVehicleVinProvider, Provider<GetVehicleTypes> getVehicleTypesProvider, Provider<GetGroups> getVehicleGroupsProvider, Provider<GetVehicleStatuses> getVehicleStatusesProvider, Provider<GetLabels> getVehicleLabelsProvider, Provider<GetContacts> getWatchersProvider) {
        this.getVehiclesProvider = getVehiclesProvider;
        this.getVehicleProvider = getVehicleProvider;
        this.updateVehicleVinProvider = updateVehicleVinProvider;
        this.getVehicleTypesProvider = getVehicleTypesProvider;
        this.getVehicleGroupsProvider = getVehicleGroupsProvider;
        this.getVehicleStatusesProvider = getVehicleStatusesProvider;
        this.getVehicleLabelsProvider = getVehicleLabelsProvider;
        this.getWatchersProvider = getWatchersProvider;
    }

    /**
     * Resolves all eight providers, left to right, on every call and builds a new bundle. Nothing
     * is cached, so a second call repeats each provider lookup. If any provider throws, no bundle
     * is produced.
     */
    @Override
    public VehicleUseCases get() {
        return newInstance(getVehiclesProvider.get(), getVehicleProvider.get(), updateVehicleVinProvider.get(), getVehicleTypesProvider.get(), getVehicleGroupsProvider.get(), getVehicleStatusesProvider.get(), getVehicleLabelsProvider.get(), getWatchersProvider.get());
    }

    public static VehicleUseCases_Factory create(Provider<GetVehicles> getVehiclesProvider, Provider<GetVehicle> getVehicleProvider, Provider<UpdateVehicleVin> updateVehicleVinProvider, Provider<GetVehicleTypes> getVehicleTypesProvider, Provider<GetGroups> getVehicleGroupsProvider, Provider<GetVehicleStatuses> getVehicleStatusesProvider, Provider<GetLabels> getVehicleLabelsProvider, Provider<GetContacts> getWatchersProvider) {
        return new VehicleUseCases_Factory(getVehiclesProvider, getVehicleProvider, updateVehicleVinProvider, getVehicleTypesProvider, getVehicleGroupsProvider, getVehicleStatusesProvider, getVehicleLabelsProvider, getWatchersProvider);
    }

    /**
     * Arguments are passed positionally to the VehicleUseCases constructor. If that constructor's
     * parameters are reordered, this call, get() and create() must change with it. Because all
     * eight types differ, a mismatch fails at compile time rather than silently swapping use
     * cases.
     */
    public static VehicleUseCases newInstance(GetVehicles getVehicles, GetVehicle getVehicle, UpdateVehicleVin updateVehicleVin, GetVehicleTypes getVehicleTypes, GetGroups getVehicleGroups, GetVehicleStatuses getVehicleStatuses, GetLabels getVehicleLabels, GetContacts getWatchers) {
        return new VehicleUseCases(getVehicles, getVehicle, updateVehicleVin, getVehicleTypes, getVehicleGroups, getVehicleStatuses, getVehicleLabels, getWatchers);
    }
}
