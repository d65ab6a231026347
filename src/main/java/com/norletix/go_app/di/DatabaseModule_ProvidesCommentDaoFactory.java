/*
 * Yields the CommentDao by asking DatabaseModule's INSTANCE to take it from an AppDatabase. The
 * database provider is resolved on each get(). A null DAO from the module makes the call throw a
 * NullPointerException rather than return.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.models.AppDatabase;
import com.norletix.go_app.models.comment.CommentDao;

public final class DatabaseModule_ProvidesCommentDaoFactory implements Factory<CommentDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesCommentDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CommentDao get() {
    // The AppDatabase is requested here, not in the constructor, so it is asked for only when a
    // CommentDao is requested.
    return providesCommentDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesCommentDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesCommentDaoFactory(appDatabaseProvider);
  }

  public static CommentDao providesCommentDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesCommentDao(appDatabase));
  }
}
