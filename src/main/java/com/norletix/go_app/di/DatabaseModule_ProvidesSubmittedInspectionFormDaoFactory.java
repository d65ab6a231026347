package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao;
import com.norletix.go_app.models.AppDatabase;

/**
 * Only the AppDatabase provider is kept, and no database is requested until get() runs. The static
 * method lets callers pass in a database they already have.
 */
public final class DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory implements b_2<SubmittedInspectionFormDao> {
  private final f<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory(
      f<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SubmittedInspectionFormDao get() {
    return providesSubmittedInspectionFormDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory create(
      f<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesSubmittedInspectionFormDaoFactory(appDatabaseProvider);
  }

  public static SubmittedInspectionFormDao providesSubmittedInspectionFormDao(
      AppDatabase appDatabase) {
    return e.d(DatabaseModule.INSTANCE.providesSubmittedInspectionFormDao(appDatabase));
  }
}
