/*
 * Builds VehicleOverviewViewModel instances for Dagger from eleven dependency providers, one per
 * constructor parameter. The constructor and create only store the providers, so nothing is
 * resolved until get runs. Get then pulls one value from each provider and hands them to
 * newInstance, which calls the view model constructor. Because newInstance is static, code that
 * already holds the resolved dependencies can build the view model without a factory object.
 */
package com.norletix.go_app.view_models.vehicle.overview;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewBuilder;
import com.norletix.go_app.repositories.group.GroupRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.vehicle_alert.VehicleAlertRepository;
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository;
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase;
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase;

public final class VehicleOverviewViewModel_Factory implements Factory<VehicleOverviewViewModel> {
   /**
    * Each provider field is final and set once by the constructor. A provider is asked again on
    * every get call, and whether it returns a shared or a new object is up to that provider.
    */
   private final Provider<VehicleOverviewBuilder> builderProvider;

   private final Provider<GroupRepository> groupRepositoryProvider;

   private final Provider<IssueRepository> issueRepositoryProvider;

   private final Provider<VehicleRepository> vehicleRepositoryProvider;

   private final Provider<VehicleAlertRepository> vehicleAlertRepositoryProvider;

   private final Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider;

   private final Provider<SessionService> sessionServiceProvider;

   private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

   private final Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider;

   private final Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider;

   /**
    * The saved state handle is resolved on each get call like every other dependency, so each view
    * model receives whatever handle the provider yields at that moment.
    */
   private final Provider<SavedStateHandle> savedStateHandleProvider;

   public VehicleOverviewViewModel_Factory(Provider<VehicleOverviewBuilder> builderProvider,
       Provider<GroupRepository> groupRepositoryProvider,
       Provider<IssueRepository> issueRepositoryProvider,
       Provider<VehicleRepository> vehicleRepositoryProvider,
       Provider<VehicleAlertRepository> vehicleAlertRepositoryProvider,
       Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
       Provider<SessionService> sessionServiceProvider,
       Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
       Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
       Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
       Provider<SavedStateHandle> savedStateHandleProvider) {
     // Assigns the providers in the same order as the parameters. No provider is called here, so
     // building the factory does not depend on any dependency being ready yet.
     this.builderProvider = builderProvider;
     this.groupRepositoryProvider = groupRepositoryProvider;
     this.issueRepositoryProvider = issueRepositoryProvider;
     this.vehicleRepositoryProvider = vehicleRepositoryProvider;
     this.vehicleAlertRepositoryProvider = vehicleAlertRepositoryProvider;
     this.vehicleAssignmentRepositoryProvider = vehicleAssignmentRepositoryProvider;
     this.sessionServiceProvider = sessionServiceProvider;
     this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
     this.convertServiceRemindersToWorkOrderLineItemUseCaseProvider = convertServiceRemindersToWorkOrderLineItemUseCaseProvider;
     this.convertServiceRemindersToServiceEntryLineItemUseCaseProvider = convertServiceRemindersToServiceEntryLineItemUseCaseProvider;
     this.savedStateHandleProvider = savedStateHandleProvider;
   }

   @Override
   public VehicleOverviewViewModel get() {
     // The provider calls run left to right in constructor-parameter order, builder first and
     // saved state handle last. Each argument must stay in the slot of the matching
     // VehicleOverviewViewModel parameter. An exception from any provider propagates, the
     // providers after it are not called, and no view model is built.
     return newInstance(builderProvider.get(), groupRepositoryProvider.get(), issueRepositoryProvider.get(), vehicleRepositoryProvider.get(), vehicleAlertRepositoryProvider.get(), vehicleAssignmentRepositoryProvider.get(), sessionServiceProvider.get(), serviceReminderRepositoryProvider.get(), convertServiceRemindersToWorkOrderLineItemUseCaseProvider.get(), convertServiceRemindersToServiceEntryLineItemUseCaseProvider.get(), savedStateHandleProvider.get());
   }

   /**
    * Static equivalent of the constructor with the same parameter order. It returns a new factory
    * on every call, unlike the key-set factories, which reuse one instance.
    */
   public static VehicleOverviewViewModel_Factory create(
       Provider<VehicleOverviewBuilder> builderProvider,
       Provider<GroupRepository> groupRepositoryProvider,
       Provider<IssueRepository> issueRepositoryProvider,
       Provider<VehicleRepository> vehicleRepositoryProvider,
       Provider<VehicleAlertRepository> vehicleAlertRepositoryProvider,
       Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
       Provider<SessionService> sessionServiceProvider,
       Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
       Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
       Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
       Provider<SavedStateHandle> savedStateHandleProvider) {
     return new VehicleOverviewViewModel_Factory(builderProvider, groupRepositoryProvider, issueRepositoryProvider, vehicleRepositoryProvider, vehicleAlertRepositoryProvider, vehicleAssignmentRepositoryProvider, sessionServiceProvider, serviceReminderRepositoryProvider, convertServiceRemindersToWorkOrderLineItemUseCaseProvider, convertServiceRemindersToServiceEntryLineItemUseCaseProvider, savedStateHandleProvider);
   }

   /**
    * Takes already resolved dependencies and calls the view model constructor directly, with no
    * provider lookups. Get routes through here, so both paths build the view model the same way.
    */
   public static VehicleOverviewViewModel newInstance(VehicleOverviewBuilder builder,
       GroupRepository groupRepository, IssueRepository issueRepository,
       VehicleRepository vehicleRepository, VehicleAlertRepository vehicleAlertRepository,
       VehicleAssignmentRepository vehicleAssignmentRepository, SessionService sessionService,
       ServiceReminderRepository serviceReminderRepository,
       ConvertServiceRemindersToWorkOrderLineItemUseCase convertServiceRemindersToWorkOrderLineItemUseCase,
       ConvertServiceRemindersToServiceEntryLineItemUseCase convertServiceRemindersToServiceEntryLineItemUseCase,
       SavedStateHandle savedStateHandle) {
     return new VehicleOverviewViewModel(builder, groupRepository, issueRepository, vehicleRepository, vehicleAlertRepository, vehicleAssignmentRepository, sessionService, serviceReminderRepository, convertServiceRemindersToWorkOrderLineItemUseCase, convertServiceRemindersToServiceEntryLineItemUseCase, savedStateHandle);
   }
}
