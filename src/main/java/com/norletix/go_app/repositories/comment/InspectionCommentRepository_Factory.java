/*
 * Builds InspectionCommentRepository objects on top of the AppDatabase. create or the constructor
 * stores the database provider. Each get resolves it and passes the database to newInstance, which
 * calls the repository constructor.
 */
package com.norletix.go_app.repositories.comment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.models.AppDatabase;

public final class InspectionCommentRepository_Factory implements Factory<InspectionCommentRepository> {
  private final Provider<AppDatabase> databaseProvider;

  public InspectionCommentRepository_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InspectionCommentRepository get() {
    // The database is looked up when get is called, not when the factory is built.
    return newInstance(databaseProvider.get());
  }

  public static InspectionCommentRepository_Factory create(
      Provider<AppDatabase> databaseProvider) {
    return new InspectionCommentRepository_Factory(databaseProvider);
  }

  public static InspectionCommentRepository newInstance(AppDatabase database) {
    return new InspectionCommentRepository(database);
  }
}
