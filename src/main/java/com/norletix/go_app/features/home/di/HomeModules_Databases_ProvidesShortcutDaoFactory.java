/*
 * Supplies a ShortcutDao for injection: get() asks the AppDatabase provider for a database on each
 * call and passes it through providesShortcutDao, which calls the HomeModules.Databases singleton
 * instance.
 */
package com.norletix.go_app.features.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go_app.features.home.shortcuts.ShortcutDao;
import com.norletix.go_app.models.AppDatabase;

public final class HomeModules_Databases_ProvidesShortcutDaoFactory implements Factory<ShortcutDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public HomeModules_Databases_ProvidesShortcutDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ShortcutDao get() {
    return providesShortcutDao(appDatabaseProvider.get());
  }

  public static HomeModules_Databases_ProvidesShortcutDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new HomeModules_Databases_ProvidesShortcutDaoFactory(appDatabaseProvider);
  }

  public static ShortcutDao providesShortcutDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws if the module method returns null, so neither get() nor
    // direct callers ever receive a null DAO.
    return Preconditions.checkNotNullFromProvides(HomeModules.Databases.INSTANCE.providesShortcutDao(appDatabase));
  }
}
