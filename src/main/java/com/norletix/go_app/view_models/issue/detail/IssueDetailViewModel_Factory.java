package com.norletix.go_app.view_models.issue.detail;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.issues_old.detail.IssueDetailsBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds IssueDetailViewModel from seven providers, and every get() call constructs a new view
 * model.
 */
public final class IssueDetailViewModel_Factory implements b_2<IssueDetailViewModel> {
    private final f<IssueDetailsBuilder> builderProvider;
    private final f<CustomFieldRepository> customFieldRepositoryProvider;
    private final f<EquipmentRepository> equipmentRepositoryProvider;
    private final f<IssueRepository> issueRepositoryProvider;
    private final f<SavedStateHandle> savedStateHandleProvider;
    private final f<SessionService> sessionServiceProvider;
    private final f<VehicleRepository> vehicleRepositoryProvider;

    /**
     * Parameter order differs from the field declaration order. This constructor, create and
     * newInstance all use the order builder, custom field, equipment, vehicle, session, saved
     * state, issue.
     */
    public IssueDetailViewModel_Factory(f<IssueDetailsBuilder> builderProvider, f<CustomFieldRepository> customFieldRepositoryProvider, f<EquipmentRepository> equipmentRepositoryProvider, f<VehicleRepository> vehicleRepositoryProvider, f<SessionService> sessionServiceProvider, f<SavedStateHandle> savedStateHandleProvider, f<IssueRepository> issueRepositoryProvider) {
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
        // Calls get() on every provider, in parameter order, each time before the view model is
        // constructed.
        return newInstance(this.builderProvider.get(), this.customFieldRepositoryProvider.get(), this.equipmentRepositoryProvider.get(), this.vehicleRepositoryProvider.get(), this.sessionServiceProvider.get(), this.savedStateHandleProvider.get(), this.issueRepositoryProvider.get());
    }

    public static IssueDetailViewModel_Factory create(f<IssueDetailsBuilder> builderProvider, f<CustomFieldRepository> customFieldRepositoryProvider, f<EquipmentRepository> equipmentRepositoryProvider, f<VehicleRepository> vehicleRepositoryProvider, f<SessionService> sessionServiceProvider, f<SavedStateHandle> savedStateHandleProvider, f<IssueRepository> issueRepositoryProvider) {
        return new IssueDetailViewModel_Factory(builderProvider, customFieldRepositoryProvider, equipmentRepositoryProvider, vehicleRepositoryProvider, sessionServiceProvider, savedStateHandleProvider, issueRepositoryProvider);
    }

    /**
     * Passes the arguments by position to the IssueDetailViewModel constructor, so keep the two
     * orders matched. All seven types differ, so a swap fails to compile.
     */
    public static IssueDetailViewModel newInstance(IssueDetailsBuilder issueDetailsBuilder, CustomFieldRepository customFieldRepository, EquipmentRepository equipmentRepository, VehicleRepository vehicleRepository, SessionService sessionService, SavedStateHandle savedStateHandle, IssueRepository issueRepository) {
        return new IssueDetailViewModel(issueDetailsBuilder, customFieldRepository, equipmentRepository, vehicleRepository, sessionService, savedStateHandle, issueRepository);
    }
}
