package com.norletix.go_app.features.home.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.features.home.shortcuts.ShortcutDao;
import com.norletix.go_app.models.AppDatabase;

/**
 * Supplies the ShortcutDao through HomeModules.Databases from an AppDatabase. The database is
 * looked up on each get(), never when the factory is built.
 */
public final class HomeModules_Databases_ProvidesShortcutDaoFactory implements b_2<ShortcutDao> {
  private final f<AppDatabase> appDatabaseProvider;

  public HomeModules_Databases_ProvidesShortcutDaoFactory(f<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ShortcutDao get() {
    return providesShortcutDao(appDatabaseProvider.get());
  }

  public static HomeModules_Databases_ProvidesShortcutDaoFactory create(f<AppDatabase> appDatabaseProvider) {
    return new HomeModules_Databases_ProvidesShortcutDaoFactory(appDatabaseProvider);
  }

  public static ShortcutDao providesShortcutDao(AppDatabase appDatabase) {
    return e.d(HomeModules.Databases.INSTANCE.providesShortcutDao(appDatabase));
  }
}
