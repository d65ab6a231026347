/*
 * Fills three injected values on a ServiceEntryLineItemDetailsFormFragment: custom URLs, a custom
 * field repository and a session service. injectMembers takes one value from each stored provider
 * per call and writes them in that order. The first goes through
 * ListDataDialogFormFragment_MembersInjector, and the other two go through static setters declared
 * here.
 */
package com.norletix.go_app.features.service_entries.form.line_item;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;


public final class ServiceEntryLineItemDetailsFormFragment_MembersInjector implements MembersInjector<ServiceEntryLineItemDetailsFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Providers are only stored here; nothing is fetched from them until injectMembers runs.
   */
  public ServiceEntryLineItemDetailsFormFragment_MembersInjector(
      Provider<CustomUrls> customUrlsProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<ServiceEntryLineItemDetailsFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ServiceEntryLineItemDetailsFormFragment_MembersInjector(customUrlsProvider, customFieldRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Nothing here checks for null, and the writes run in sequence. A custom field repository
   * provider that throws therefore also leaves sessionService unset, while custom URLs have
   * already been written.
   */
  @Override
  public void injectMembers(ServiceEntryLineItemDetailsFormFragment instance) {
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's customFieldRepository must stay visible from
   * this package. Calling it again overwrites the earlier value.
   */
  public static void injectCustomFieldRepository(
      ServiceEntryLineItemDetailsFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  /**
   * Same direct assignment, so sessionService must also stay visible from this package; it is the
   * last of the three values set.
   */
  public static void injectSessionService(ServiceEntryLineItemDetailsFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
