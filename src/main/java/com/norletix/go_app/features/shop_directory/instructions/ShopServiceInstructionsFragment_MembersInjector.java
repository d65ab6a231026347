/*
 * Sets the sessionService field of a ShopServiceInstructionsFragment from a Dagger Provider held
 * since construction. injectMembers resolves the provider and hands the value to the public static
 * injectSessionService, which a caller that already holds a SessionService can also call without a
 * Provider.
 */
package com.norletix.go_app.features.shop_directory.instructions;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class ShopServiceInstructionsFragment_MembersInjector implements MembersInjector<ShopServiceInstructionsFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public ShopServiceInstructionsFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<ShopServiceInstructionsFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new ShopServiceInstructionsFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(ShopServiceInstructionsFragment instance) {
    // The provider is queried on every call, so whether fragments share one SessionService depends
    // on that binding's scope.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(ShopServiceInstructionsFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
