/*
 * Fills the session service field of an alert fragment that already exists. The constructor or the
 * static create stores one SessionService provider. Each injectMembers call asks that provider for
 * a service and hands it to the static setter, which writes the fragment's field.
 */
package com.norletix.go_app.features.feature_alert;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeatureAlertWithComposableFragment_MembersInjector implements MembersInjector<FeatureAlertWithComposableFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public FeatureAlertWithComposableFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<FeatureAlertWithComposableFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new FeatureAlertWithComposableFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(FeatureAlertWithComposableFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * The field is assigned directly, so the fragment's sessionService field must be visible from
   * this package. The setter can also be called on its own with a service the caller already
   * holds.
   */
  public static void injectSessionService(FeatureAlertWithComposableFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
