/*
 * Fills the analyticsService and account fields of an existing UniversalSearchFragment. The
 * injector keeps one provider per field. injectMembers fetches a value from each provider and
 * hands it to a static setter that writes the field directly.
 */
package com.norletix.go_app.features.universal_search;

import dagger.internal.Provider;


import com.norletix.go.common.model.Account;
import com.norletix.go.common.session.tracker.AnalyticsService;

import dagger.MembersInjector;

public final class UniversalSearchFragment_MembersInjector implements MembersInjector<UniversalSearchFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Account> accountProvider;

  public UniversalSearchFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Account> accountProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<UniversalSearchFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Account> accountProvider) {
    return new UniversalSearchFragment_MembersInjector(analyticsServiceProvider, accountProvider);
  }

  @Override
  public void injectMembers(UniversalSearchFragment instance) {
    // Analytics is set before account. Each provider is queried again on every injectMembers call,
    // so injecting the same fragment twice replaces both fields.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectAnalyticsService(UniversalSearchFragment instance,
      AnalyticsService analyticsService) {
    // This is a direct field write, so the field cannot be private to the fragment.
    instance.analyticsService = analyticsService;
  }

  public static void injectAccount(UniversalSearchFragment instance, Account account) {
    instance.account = account;
  }
}
