/*
 * Creates ShopMsiInfoViewModel instances for Dagger from a single SessionService provider. get
 * asks the stored provider for a session service on every call and passes it to newInstance, which
 * calls the constructor, so no view model is cached here.
 */
package com.norletix.go_app.view_models.shop_directory.detail.msi_info;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class ShopMsiInfoViewModel_Factory implements Factory<ShopMsiInfoViewModel> {
  /**
   * Held unresolved, so the session service is fetched at get time rather than when the factory is
   * built.
   */
  private final Provider<SessionService> sessionServiceProvider;

  public ShopMsiInfoViewModel_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ShopMsiInfoViewModel get() {
    return newInstance(sessionServiceProvider.get());
  }

  public static ShopMsiInfoViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new ShopMsiInfoViewModel_Factory(sessionServiceProvider);
  }

  /**
   * Lets callers that already hold a SessionService build the view model without going through a
   * provider.
   */
  public static ShopMsiInfoViewModel newInstance(SessionService sessionService) {
    return new ShopMsiInfoViewModel(sessionService);
  }
}
