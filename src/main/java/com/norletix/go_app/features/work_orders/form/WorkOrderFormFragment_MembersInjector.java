/*
 * Fills every injected dependency field of WorkOrderFormFragment: the repositories, session,
 * analytics, feature flags, trackers, use cases and warranty lookups it reads. The constructor and
 * create() only store nineteen providers, and nothing is resolved until injectMembers runs.
 * injectMembers calls each provider once, in a fixed order, and hands each result to a static
 * setter. customUrls goes through ListDataDialogFormFragment_MembersInjector and the other
 * eighteen go through this class's own setters. Each setter is public and static, so it can set
 * one field without building the injector.
 */
package com.norletix.go_app.features.work_orders.form;

import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities;
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker;
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go_app.repositories.contact.ContactRepository;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository;
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;

public final class WorkOrderFormFragment_MembersInjector implements MembersInjector<WorkOrderFormFragment> {
  /**
   * Used only for the customUrls field, which is assigned through the ListDataDialogFormFragment
   * injector rather than a setter in this class.
   */
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<WorkOrderStatusRepository> workOrderStatusRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * Unlike WorkOrderDetailFragment's injector, which sets the session through DetailsFragment's,
   * this one assigns it with its own setter.
   */
  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Resolved once per injection like the others and stored in the fragment's field of the same
   * name.
   */
  private final Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * The two tracker providers feed separate fields. Nothing here links their instances, so any
   * state they share depends on their bindings.
   */
  private final Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider;

  private final Provider<LaborHoursTracker> laborHoursTrackerProvider;

  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The part and vehicle warranty lookups are separate dependencies, each stored in its own
   * fragment field.
   */
  private final Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  private final Provider<GetVehicleWarrantyOpportunities> getVehicleWarrantyOpportunitiesProvider;

  /**
   * Resolved last in injectMembers, after every other field has been set.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Stores the providers without calling any of them, so building the injector resolves nothing.
   * Each parameter goes into the field of the same type.
   */
  public WorkOrderFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<WorkOrderStatusRepository> workOrderStatusRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<LaborHoursTracker> laborHoursTrackerProvider,
      Provider<PartsModule> partsModuleProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<GetVehicleWarrantyOpportunities> getVehicleWarrantyOpportunitiesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.workOrderStatusRepositoryProvider = workOrderStatusRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.convertServiceRemindersToWorkOrderLineItemUseCaseProvider = convertServiceRemindersToWorkOrderLineItemUseCaseProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.quantityAdjustmentTrackerProvider = quantityAdjustmentTrackerProvider;
    this.laborHoursTrackerProvider = laborHoursTrackerProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.getPartWarrantyOpportunitiesProvider = getPartWarrantyOpportunitiesProvider;
    this.getVehicleWarrantyOpportunitiesProvider = getVehicleWarrantyOpportunitiesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Passes the nineteen providers to the constructor in the same order. Every provider has a
   * distinct type, so an argument out of place fails to compile rather than wiring the wrong
   * field.
   */
  public static MembersInjector<WorkOrderFormFragment> create(
      Provider<CustomUrls> customUrlsProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<WorkOrderStatusRepository> workOrderStatusRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<LaborHoursTracker> laborHoursTrackerProvider,
      Provider<PartsModule> partsModuleProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<GetVehicleWarrantyOpportunities> getVehicleWarrantyOpportunitiesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new WorkOrderFormFragment_MembersInjector(customUrlsProvider, accountRepositoryProvider, issueRepositoryProvider, serviceReminderRepositoryProvider, workOrderRepositoryProvider, workOrderStatusRepositoryProvider, vehicleRepositoryProvider, customFieldRepositoryProvider, sessionServiceProvider, convertServiceRemindersToWorkOrderLineItemUseCaseProvider, partRepositoryProvider, contactRepositoryProvider, quantityAdjustmentTrackerProvider, laborHoursTrackerProvider, partsModuleProvider, analyticsServiceProvider, getPartWarrantyOpportunitiesProvider, getVehicleWarrantyOpportunitiesProvider, featureFlagsProvider);
  }

  /**
   * Reads each provider exactly once per call, so a provider that builds new objects gives each
   * fragment its own instance. If a provider throws partway, the fields set before it keep their
   * new values and later fields stay as they were.
   */
  @Override
  public void injectMembers(WorkOrderFormFragment instance) {
    // customUrls is set through ListDataDialogFormFragment's injector, which accepts this
    // fragment, so that assignment is shared rather than repeated here.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectIssueRepository(instance, issueRepositoryProvider.get());
    injectServiceReminderRepository(instance, serviceReminderRepositoryProvider.get());
    injectWorkOrderRepository(instance, workOrderRepositoryProvider.get());
    injectWorkOrderStatusRepository(instance, workOrderStatusRepositoryProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    // The session service uses this class's own setter, unlike customUrls above.
    injectSessionService(instance, sessionServiceProvider.get());
    injectConvertServiceRemindersToWorkOrderLineItemUseCase(instance, convertServiceRemindersToWorkOrderLineItemUseCaseProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectQuantityAdjustmentTracker(instance, quantityAdjustmentTrackerProvider.get());
    injectLaborHoursTracker(instance, laborHoursTrackerProvider.get());
    // PartsModule is resolved like the repositories and stored in the partsModule field.
    injectPartsModule(instance, partsModuleProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectGetPartWarrantyOpportunities(instance, getPartWarrantyOpportunitiesProvider.get());
    injectGetVehicleWarrantyOpportunities(instance, getVehicleWarrantyOpportunitiesProvider.get());
    // Feature flags are assigned last; the order of these calls is the only order in which fields
    // become non-null during injection.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Each static setter below assigns one field directly with no null check, so a null argument
   * leaves the field null. The fields must be visible to this package.
   */
  public static void injectAccountRepository(WorkOrderFormFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * The analytics service is stored as given; this class neither wraps nor checks it.
   */
  public static void injectAnalyticsService(WorkOrderFormFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectContactRepository(WorkOrderFormFragment instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectConvertServiceRemindersToWorkOrderLineItemUseCase(
      WorkOrderFormFragment instance,
      ConvertServiceRemindersToWorkOrderLineItemUseCase convertServiceRemindersToWorkOrderLineItemUseCase) {
    // Stores the reminder-to-line-item use case in the field of the same name.
    instance.convertServiceRemindersToWorkOrderLineItemUseCase = convertServiceRemindersToWorkOrderLineItemUseCase;
  }

  public static void injectCustomFieldRepository(WorkOrderFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  /**
   * Does the same direct assignment as WorkOrderDetailFragment_MembersInjector.injectFeatureFlags,
   * but for this fragment type.
   */
  public static void injectFeatureFlags(WorkOrderFormFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectGetPartWarrantyOpportunities(WorkOrderFormFragment instance,
      GetPartWarrantyOpportunities getPartWarrantyOpportunities) {
    // The two warranty setters are independent, and either can be called alone.
    instance.getPartWarrantyOpportunities = getPartWarrantyOpportunities;
  }

  public static void injectGetVehicleWarrantyOpportunities(WorkOrderFormFragment instance,
      GetVehicleWarrantyOpportunities getVehicleWarrantyOpportunities) {
    instance.getVehicleWarrantyOpportunities = getVehicleWarrantyOpportunities;
  }

  public static void injectIssueRepository(WorkOrderFormFragment instance,
      IssueRepository issueRepository) {
    instance.issueRepository = issueRepository;
  }

  public static void injectLaborHoursTracker(WorkOrderFormFragment instance,
      LaborHoursTracker laborHoursTracker) {
    // Sets only the labor hours tracker; the quantity tracker has its own setter below.
    instance.laborHoursTracker = laborHoursTracker;
  }

  public static void injectPartRepository(WorkOrderFormFragment instance,
      PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  public static void injectPartsModule(WorkOrderFormFragment instance, PartsModule partsModule) {
    // Unlike the repositories, this stores a PartsModule instance, assigned the same way.
    instance.partsModule = partsModule;
  }

  public static void injectQuantityAdjustmentTracker(WorkOrderFormFragment instance,
      QuantityAdjustmentTracker quantityAdjustmentTracker) {
    instance.quantityAdjustmentTracker = quantityAdjustmentTracker;
  }

  public static void injectServiceReminderRepository(WorkOrderFormFragment instance,
      ServiceReminderRepository serviceReminderRepository) {
    instance.serviceReminderRepository = serviceReminderRepository;
  }

  public static void injectSessionService(WorkOrderFormFragment instance,
      SessionService sessionService) {
    // The session service is assigned here directly rather than through a base-type injector.
    instance.sessionService = sessionService;
  }

  public static void injectVehicleRepository(WorkOrderFormFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectWorkOrderRepository(WorkOrderFormFragment instance,
      WorkOrderRepository workOrderRepository) {
    // The work order repository and the status repository are separate fields, each with its own
    // setter.
    instance.workOrderRepository = workOrderRepository;
  }

  public static void injectWorkOrderStatusRepository(WorkOrderFormFragment instance,
      WorkOrderStatusRepository workOrderStatusRepository) {
    // Last setter; injectMembers calls it fifth, right after the work order repository is set.
    instance.workOrderStatusRepository = workOrderStatusRepository;
  }
}
