/*
 * Yields the SubmittedInspectionFormDao by asking DatabaseModule's INSTANCE to take it from an
 * AppDatabase. This is the same DAO type that the inspection queue service factory takes as an
 * input. Each get() resolves the database provider and delegates to the module. A null DAO from
 * the module is rejected with a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao;
import com.norletix.go_app.models.AppDatabase;

public final class DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory implements Factory<SubmittedInspectionFormDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SubmittedInspectionFormDao get() {
    return providesSubmittedInspectionFormDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory(appDatabaseProvider);
  }

  public static SubmittedInspectionFormDao providesSubmittedInspectionFormDao(
      AppDatabase appDatabase) {
    // The module call receives exactly the database passed in, so callers of this static method
    // choose which AppDatabase the DAO comes from.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesSubmittedInspectionFormDao(appDatabase));
  }
}
