package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.models.AppDatabase;
import com.norletix.go_app.models.comment.CommentDao;

public final class DatabaseModule_ProvidesCommentDaoFactory implements b_2<CommentDao> {
  private final f<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesCommentDaoFactory(f<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * The database is fetched from its provider on each call, so the DAO comes from whatever
   * AppDatabase the provider returns at that moment.
   */
  @Override
  public CommentDao get() {
    return providesCommentDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesCommentDaoFactory create(
      f<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesCommentDaoFactory(appDatabaseProvider);
  }

  public static CommentDao providesCommentDao(AppDatabase appDatabase) {
    return e.d(DatabaseModule.INSTANCE.providesCommentDao(appDatabase));
  }
}
