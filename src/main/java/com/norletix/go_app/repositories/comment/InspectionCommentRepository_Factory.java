package com.norletix.go_app.repositories.comment;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.models.AppDatabase;

/**
 * Depends only on AppDatabase. Each get() asks the field for the database and wraps it in a new
 * repository.
 */
public final class InspectionCommentRepository_Factory implements b_2<InspectionCommentRepository> {
  private final f<AppDatabase> databaseProvider;

  public InspectionCommentRepository_Factory(f<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InspectionCommentRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static InspectionCommentRepository_Factory create(
      f<AppDatabase> databaseProvider) {
    return new InspectionCommentRepository_Factory(databaseProvider);
  }

  public static InspectionCommentRepository newInstance(AppDatabase database) {
    return new InspectionCommentRepository(database);
  }
}
