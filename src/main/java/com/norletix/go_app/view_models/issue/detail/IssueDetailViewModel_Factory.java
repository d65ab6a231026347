/*
 * Builds IssueDetailViewModel instances for Dagger from seven dependency providers. The graph
 * makes one factory through create; each later call to get reads every provider and hands the
 * values to newInstance, which runs the view model constructor. The providers are only stored at
 * construction and are first read inside get, so building the factory resolves nothing.
 */
package com.norletix.go_app.view_models.issue.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.issues_old.detail.IssueDetailsBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Fields are declared alphabetically, but the constructor, create and newInstance all take their
 * arguments in the view model constructor's order: builder, custom fields, equipment, vehicle,
 * session, saved state, issue.
 */
public final class IssueDetailViewModel_Factory implements Factory<IssueDetailViewModel> {
    private final Provider<IssueDetailsBuilder> builderProvider;
    private final Provider<CustomFieldRepository> customFieldRepositoryProvider;
    private final Provider<EquipmentRepository> equipmentRepositoryProvider;
    private final Provider<IssueRepository> issueRepositoryProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    /**
     * Only stores the providers; create passes its parameters straight through, so both parameter
     * lists must stay in the same order.
     */
    public IssueDetailViewModel_Factory(Provider<IssueDetailsBuilder> builderProvider, Provider<CustomFieldRepository> customFieldRepositoryProvider, Provider<EquipmentRepository> equipmentRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<SessionService> sessionServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<IssueRepository> issueRepositoryProvider) {
        this.builderProvider = builderProvider;
        this.customFieldRepositoryProvider = customFieldRepositoryProvider;
        this.equipmentRepositoryProvider = equipmentRepositoryProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.sessionServiceProvider = sessionServiceProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.issueRepositoryProvider = issueRepositoryProvider;
    }

    @Override
    public IssueDetailViewModel get() {
        // Each call reads all seven providers again and builds a new view model, so two calls give
        // two separate instances; whether the dependencies are shared is up to the providers
        // passed in.
        return newInstance(this.builderProvider.get(), this.customFieldRepositoryProvider.get(), this.equipmentRepositoryProvider.get(), this.vehicleRepositoryProvider.get(), this.sessionServiceProvider.get(), this.savedStateHandleProvider.get(), this.issueRepositoryProvider.get());
    }

    /**
     * Static wiring entry point that just forwards to the constructor.
     */
    public static IssueDetailViewModel_Factory create(Provider<IssueDetailsBuilder> builderProvider, Provider<CustomFieldRepository> customFieldRepositoryProvider, Provider<EquipmentRepository> equipmentRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<SessionService> sessionServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<IssueRepository> issueRepositoryProvider) {
        return new IssueDetailViewModel_Factory(builderProvider, customFieldRepositoryProvider, equipmentRepositoryProvider, vehicleRepositoryProvider, sessionServiceProvider, savedStateHandleProvider, issueRepositoryProvider);
    }

    /**
     * Builds the view model from values already in hand, skipping the providers entirely.
     */
    public static IssueDetailViewModel newInstance(IssueDetailsBuilder issueDetailsBuilder, CustomFieldRepository customFieldRepository, EquipmentRepository equipmentRepository, VehicleRepository vehicleRepository, SessionService sessionService, SavedStateHandle savedStateHandle, IssueRepository issueRepository) {
        return new IssueDetailViewModel(issueDetailsBuilder, customFieldRepository, equipmentRepository, vehicleRepository, sessionService, savedStateHandle, issueRepository);
    }
}
