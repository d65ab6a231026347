package com.norletix.go_app.features.home.ui.widgets.shortcuts;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.home.shortcuts.ShortcutBuilder;
import com.norletix.go_app.features.home.shortcuts.ShortcutRepository;

/**
 * Builds a ShortcutsViewModel. Each get() creates a new view model, so no state carries over
 * between calls.
 */
public final class ShortcutsViewModel_Factory implements b_2<ShortcutsViewModel> {
  private final f<GoConnectivity> connectivityProvider;

  private final f<SessionService> sessionProvider;

  private final f<ShortcutRepository> shortcutRepositoryProvider;

  private final f<ShortcutBuilder> builderProvider;

  public ShortcutsViewModel_Factory(f<GoConnectivity> connectivityProvider,
      f<SessionService> sessionProvider,
      f<ShortcutRepository> shortcutRepositoryProvider,
      f<ShortcutBuilder> builderProvider) {
    this.connectivityProvider = connectivityProvider;
    this.sessionProvider = sessionProvider;
    this.shortcutRepositoryProvider = shortcutRepositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ShortcutsViewModel get() {
    // The order must match the ShortcutsViewModel constructor: connectivity, session, repository,
    // then builder. All four are resolved before the view model is created.
    return newInstance(connectivityProvider.get(), sessionProvider.get(), shortcutRepositoryProvider.get(), builderProvider.get());
  }

  public static ShortcutsViewModel_Factory create(
      f<GoConnectivity> connectivityProvider,
      f<SessionService> sessionProvider,
      f<ShortcutRepository> shortcutRepositoryProvider,
      f<ShortcutBuilder> builderProvider) {
    return new ShortcutsViewModel_Factory(connectivityProvider, sessionProvider, shortcutRepositoryProvider, builderProvider);
  }

  public static ShortcutsViewModel newInstance(GoConnectivity connectivity,
      SessionService session, ShortcutRepository shortcutRepository, ShortcutBuilder builder) {
    return new ShortcutsViewModel(connectivity, session, shortcutRepository, builder);
  }
}
