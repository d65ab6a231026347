/*
 * Fills the dependency fields of an already-constructed WorkOrderLineItemDetailsFormFragment
 * through Dagger's MembersInjector contract. The constructor and create only store eleven
 * providers, and nothing is resolved until injectMembers runs. injectMembers calls get on each
 * provider in turn and hands the result to a public static setter that assigns one package-visible
 * field. The custom URLs value goes through ListDataDialogFormFragment_MembersInjector's helper
 * instead of a setter in this class. Code that needs to assign a single field can call the static
 * setters directly, just as that helper is called here.
 */
package com.norletix.go_app.features.work_orders.form.line_item;

import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker;
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;

public final class WorkOrderLineItemDetailsFormFragment_MembersInjector implements MembersInjector<WorkOrderLineItemDetailsFormFragment> {
  /**
   * One provider per injected member, held for the injector's lifetime and queried on every
   * injectMembers call, so whether two fragments share an instance is decided by the provider, not
   * by this class.
   */
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider;

  private final Provider<LaborHoursTracker> laborHoursTrackerProvider;

  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Only stores the providers and never calls get, so building the injector creates no
   * dependencies; the parameter order matches both the field order and the order in which
   * injection later assigns them.
   */
  public WorkOrderLineItemDetailsFormFragment_MembersInjector(
      Provider<CustomUrls> customUrlsProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<LaborHoursTracker> laborHoursTrackerProvider, Provider<PartsModule> partsModuleProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.quantityAdjustmentTrackerProvider = quantityAdjustmentTrackerProvider;
    this.laborHoursTrackerProvider = laborHoursTrackerProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.getPartWarrantyOpportunitiesProvider = getPartWarrantyOpportunitiesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same arguments in the
   * same order; each provider has a distinct type argument, so swapping two arguments fails to
   * compile rather than wiring a value into the wrong field.
   */
  public static MembersInjector<WorkOrderLineItemDetailsFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<LaborHoursTracker> laborHoursTrackerProvider, Provider<PartsModule> partsModuleProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new WorkOrderLineItemDetailsFormFragment_MembersInjector(customUrlsProvider, customFieldRepositoryProvider, issueRepositoryProvider, serviceReminderRepositoryProvider, serviceTaskRepositoryProvider, partRepositoryProvider, quantityAdjustmentTrackerProvider, laborHoursTrackerProvider, partsModuleProvider, getPartWarrantyOpportunitiesProvider, featureFlagsProvider);
  }

  /**
   * Assigns all eleven fields in declaration order and resolves each provider at this moment; if a
   * get call throws, the fields set before it stay set and the later ones are left untouched, so
   * the fragment is only partly injected. A null returned by a provider is stored as is, because
   * no step checks for it.
   */
  @Override
  public void injectMembers(WorkOrderLineItemDetailsFormFragment instance) {
    // No setter for custom URLs exists in this class, so the field is set by
    // ListDataDialogFormFragment_MembersInjector's static helper, which accepts this fragment as
    // its target.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    injectIssueRepository(instance, issueRepositoryProvider.get());
    injectServiceReminderRepository(instance, serviceReminderRepositoryProvider.get());
    injectServiceTaskRepository(instance, serviceTaskRepositoryProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
    injectQuantityAdjustmentTracker(instance, quantityAdjustmentTrackerProvider.get());
    injectLaborHoursTracker(instance, laborHoursTrackerProvider.get());
    injectPartsModule(instance, partsModuleProvider.get());
    injectGetPartWarrantyOpportunities(instance, getPartWarrantyOpportunitiesProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Each public static setter writes one field directly, with no checks, and overwrites any
   * earlier value, so calling a setter twice simply replaces the reference; the field must be
   * non-private and visible from this package.
   */
  public static void injectCustomFieldRepository(WorkOrderLineItemDetailsFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  public static void injectIssueRepository(WorkOrderLineItemDetailsFormFragment instance,
      IssueRepository issueRepository) {
    instance.issueRepository = issueRepository;
  }

  public static void injectServiceReminderRepository(WorkOrderLineItemDetailsFormFragment instance,
      ServiceReminderRepository serviceReminderRepository) {
    instance.serviceReminderRepository = serviceReminderRepository;
  }

  public static void injectServiceTaskRepository(WorkOrderLineItemDetailsFormFragment instance,
      ServiceTaskRepository serviceTaskRepository) {
    instance.serviceTaskRepository = serviceTaskRepository;
  }

  public static void injectPartRepository(WorkOrderLineItemDetailsFormFragment instance,
      PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  public static void injectQuantityAdjustmentTracker(WorkOrderLineItemDetailsFormFragment instance,
      QuantityAdjustmentTracker quantityAdjustmentTracker) {
    instance.quantityAdjustmentTracker = quantityAdjustmentTracker;
  }

  public static void injectLaborHoursTracker(WorkOrderLineItemDetailsFormFragment instance,
      LaborHoursTracker laborHoursTracker) {
    instance.laborHoursTracker = laborHoursTracker;
  }

  /**
   * Sets the same PartsModule type that WorkOrderSubLineItemFormFragment_MembersInjector also
   * injects; the two setters are separate because each targets a different fragment class.
   */
  public static void injectPartsModule(WorkOrderLineItemDetailsFormFragment instance,
      PartsModule partsModule) {
    instance.partsModule = partsModule;
  }

  public static void injectGetPartWarrantyOpportunities(
      WorkOrderLineItemDetailsFormFragment instance,
      GetPartWarrantyOpportunities getPartWarrantyOpportunities) {
    instance.getPartWarrantyOpportunities = getPartWarrantyOpportunities;
  }

  public static void injectFeatureFlags(WorkOrderLineItemDetailsFormFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
