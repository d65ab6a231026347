/*
 * Builds a CommentRepository from three providers: the database and two CommentApi instances.
 * get() takes one value from each provider and passes them to newInstance, which calls the
 * repository constructor directly. create() only stores the providers, so no dependency is
 * resolved until get() runs.
 */
package com.norletix.go_app.repositories.comment;

import com.norletix.go_app.api.CommentApi;
import com.norletix.go_app.models.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<CommentApi> apiProvider;

  /**
   * Has the same type as apiProvider, so swapping the two would still compile. Only the shared
   * parameter order (database, api, apiIgnoreNulls) across the constructor, create, get and
   * newInstance keeps each API in its slot.
   */
  private final Provider<CommentApi> apiIgnoreNullsProvider;

  public CommentRepository_Factory(Provider<AppDatabase> databaseProvider,
      Provider<CommentApi> apiProvider, Provider<CommentApi> apiIgnoreNullsProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.apiIgnoreNullsProvider = apiIgnoreNullsProvider;
  }

  @Override
  public CommentRepository get() {
    return newInstance(databaseProvider.get(), apiProvider.get(), apiIgnoreNullsProvider.get());
  }

  public static CommentRepository_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<CommentApi> apiProvider, Provider<CommentApi> apiIgnoreNullsProvider) {
    return new CommentRepository_Factory(databaseProvider, apiProvider, apiIgnoreNullsProvider);
  }

  public static CommentRepository newInstance(AppDatabase database, CommentApi api,
      CommentApi apiIgnoreNulls) {
    return new CommentRepository(database, api, apiIgnoreNulls);
  }
}
