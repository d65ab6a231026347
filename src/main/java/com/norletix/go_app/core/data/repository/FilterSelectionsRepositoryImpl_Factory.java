/*
 * Builds FilterSelectionsRepositoryImpl objects for Dagger from the app's AppDatabase. create()
 * only stores the database provider. get() fetches the database at call time and passes it to
 * newInstance, so a new repository is built on every get(), while the database is whatever
 * instance the provider returns.
 */
package com.norletix.go_app.core.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.models.AppDatabase;

public final class FilterSelectionsRepositoryImpl_Factory implements Factory<FilterSelectionsRepositoryImpl> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public FilterSelectionsRepositoryImpl_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FilterSelectionsRepositoryImpl get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static FilterSelectionsRepositoryImpl_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new FilterSelectionsRepositoryImpl_Factory(appDatabaseProvider);
  }

  public static FilterSelectionsRepositoryImpl newInstance(AppDatabase appDatabase) {
    return new FilterSelectionsRepositoryImpl(appDatabase);
  }
}
