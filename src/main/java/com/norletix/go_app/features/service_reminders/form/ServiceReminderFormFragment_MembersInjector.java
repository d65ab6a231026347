/*
 * Fills a ServiceReminderFormFragment's injected fields from two providers that it holds from
 * construction onward. On each injectMembers call, it fetches a value from each provider and
 * assigns both values.
 */
package com.norletix.go_app.features.service_reminders.form;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;


public final class ServiceReminderFormFragment_MembersInjector implements MembersInjector<ServiceReminderFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  public ServiceReminderFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
  }

  public static MembersInjector<ServiceReminderFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider) {
    return new ServiceReminderFormFragment_MembersInjector(customUrlsProvider, serviceReminderRepositoryProvider);
  }

  @Override
  public void injectMembers(ServiceReminderFormFragment instance) {
    // The inherited CustomUrls field is set through the ListDataDialogFormFragment injector's
    // static method, before this fragment's own repository field.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectServiceReminderRepository(instance, serviceReminderRepositoryProvider.get());
  }

  /**
   * This is static so a component can assign the field without building an injector. It assigns
   * whatever it receives, null included.
   */
  public static void injectServiceReminderRepository(ServiceReminderFormFragment instance,
      ServiceReminderRepository serviceReminderRepository) {
    instance.serviceReminderRepository = serviceReminderRepository;
  }
}
