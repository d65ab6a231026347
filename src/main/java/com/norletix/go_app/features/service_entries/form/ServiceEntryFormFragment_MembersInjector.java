/*
 * Populates a ServiceEntryFormFragment with ten values: custom URLs, a session service, six
 * repositories, a ConvertServiceRemindersToServiceEntryLineItemUseCase and feature flags. A caller
 * builds an injector from ten providers through create or the constructor, then calls
 * injectMembers on a fragment. That call reads every provider once and writes the results one
 * after another in a fixed sequence. Custom URLs go through
 * ListDataDialogFormFragment_MembersInjector. The other nine values go through static setters
 * declared here, and each of those setters can also be called on its own.
 */
package com.norletix.go_app.features.service_entries.form;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;


public final class ServiceEntryFormFragment_MembersInjector implements MembersInjector<ServiceEntryFormFragment> {
  /**
   * The injector keeps providers rather than values, so each injectMembers call asks them again;
   * whether that yields a shared or a new object depends on the provider.
   */
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Parameters are matched by position and must follow this order. Because each has a distinct
   * provider type, swapping two of them fails to compile rather than wiring the wrong dependency.
   */
  public ServiceEntryFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.convertServiceRemindersToServiceEntryLineItemUseCaseProvider = convertServiceRemindersToServiceEntryLineItemUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Forwards its ten providers, in the same order, to the constructor and adds no checks or
   * caching of its own.
   */
  public static MembersInjector<ServiceEntryFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ServiceEntryFormFragment_MembersInjector(customUrlsProvider, sessionServiceProvider, serviceEntryRepositoryProvider, issueRepositoryProvider, serviceTaskRepositoryProvider, vehicleRepositoryProvider, customFieldRepositoryProvider, serviceReminderRepositoryProvider, convertServiceRemindersToServiceEntryLineItemUseCaseProvider, featureFlagsProvider);
  }

  /**
   * Nothing here checks for null, so a provider that returns null leaves the matching field null
   * until the fragment uses it. The writes run one after another, so if any get() throws, every
   * value after it stays unset. For example, a failing vehicle provider leaves the custom field
   * repository, the service reminder repository, the use case and the feature flags unwritten.
   */
  @Override
  public void injectMembers(ServiceEntryFormFragment instance) {
    // Only this first value is written through another injector's setter; the remaining nine use
    // the static setters below.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectServiceEntryRepository(instance, serviceEntryRepositoryProvider.get());
    injectIssueRepository(instance, issueRepositoryProvider.get());
    injectServiceTaskRepository(instance, serviceTaskRepositoryProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    injectServiceReminderRepository(instance, serviceReminderRepositoryProvider.get());
    injectConvertServiceRemindersToServiceEntryLineItemUseCase(instance, convertServiceRemindersToServiceEntryLineItemUseCaseProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Writing instance.sessionService directly requires that field to be visible from this package.
   * Making it private would break this setter, and the same holds for every setter below.
   */
  public static void injectSessionService(ServiceEntryFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectServiceEntryRepository(ServiceEntryFormFragment instance,
      ServiceEntryRepository serviceEntryRepository) {
    instance.serviceEntryRepository = serviceEntryRepository;
  }

  public static void injectIssueRepository(ServiceEntryFormFragment instance,
      IssueRepository issueRepository) {
    instance.issueRepository = issueRepository;
  }

  public static void injectServiceTaskRepository(ServiceEntryFormFragment instance,
      ServiceTaskRepository serviceTaskRepository) {
    instance.serviceTaskRepository = serviceTaskRepository;
  }

  /**
   * Like the others, this setter only assigns; calling it again simply replaces the earlier
   * repository on that fragment.
   */
  public static void injectVehicleRepository(ServiceEntryFormFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectCustomFieldRepository(ServiceEntryFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  public static void injectServiceReminderRepository(ServiceEntryFormFragment instance,
      ServiceReminderRepository serviceReminderRepository) {
    instance.serviceReminderRepository = serviceReminderRepository;
  }

  /**
   * Plain assignment with no dependency on the repositories set before it, so it can be called
   * alone or in any order relative to them.
   */
  public static void injectConvertServiceRemindersToServiceEntryLineItemUseCase(
      ServiceEntryFormFragment instance,
      ConvertServiceRemindersToServiceEntryLineItemUseCase convertServiceRemindersToServiceEntryLineItemUseCase) {
    instance.convertServiceRemindersToServiceEntryLineItemUseCase = convertServiceRemindersToServiceEntryLineItemUseCase;
  }

  /**
   * The last value written by injectMembers. Calling it alone swaps the flags on a fragment
   * without re-running the other nine setters.
   */
  public static void injectFeatureFlags(ServiceEntryFormFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
