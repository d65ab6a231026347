/*
 * Assembles a ShortcutsViewModel from connectivity status, the session, the shortcut repository
 * and a ShortcutBuilder, each drawn from its provider when get() is called. The view model and the
 * builder (see ShortcutBuilder_Factory) both take a ShortcutRepository from their own providers,
 * so whether they share one repository instance depends on how that binding is scoped.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.global.utils.connectivity.GoConnectivity;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.home.shortcuts.ShortcutBuilder;
import com.norletix.go_app.features.home.shortcuts.ShortcutRepository;

public final class ShortcutsViewModel_Factory implements Factory<ShortcutsViewModel> {
  private final Provider<GoConnectivity> connectivityProvider;

  private final Provider<SessionService> sessionProvider;

  private final Provider<ShortcutRepository> shortcutRepositoryProvider;

  private final Provider<ShortcutBuilder> builderProvider;

  public ShortcutsViewModel_Factory(Provider<GoConnectivity> connectivityProvider,
      Provider<SessionService> sessionProvider,
      Provider<ShortcutRepository> shortcutRepositoryProvider,
      Provider<ShortcutBuilder> builderProvider) {
    this.connectivityProvider = connectivityProvider;
    this.sessionProvider = sessionProvider;
    this.shortcutRepositoryProvider = shortcutRepositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ShortcutsViewModel get() {
    // Arguments go in the same order as newInstance's parameters: connectivity, session,
    // repository, builder.
    return newInstance(connectivityProvider.get(), sessionProvider.get(), shortcutRepositoryProvider.get(), builderProvider.get());
  }

  public static ShortcutsViewModel_Factory create(
      Provider<GoConnectivity> connectivityProvider,
      Provider<SessionService> sessionProvider,
      Provider<ShortcutRepository> shortcutRepositoryProvider,
      Provider<ShortcutBuilder> builderProvider) {
    return new ShortcutsViewModel_Factory(connectivityProvider, sessionProvider, shortcutRepositoryProvider, builderProvider);
  }

  public static ShortcutsViewModel newInstance(GoConnectivity connectivity,
      SessionService session, ShortcutRepository shortcutRepository, ShortcutBuilder builder) {
    // Calls the constructor directly; no null check is applied to the arguments here.
    return new ShortcutsViewModel(connectivity, session, shortcutRepository, builder);
  }
}
