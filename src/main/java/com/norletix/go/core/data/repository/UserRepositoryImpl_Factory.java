/*
 * Builds UserRepositoryImpl objects for the dependency graph. get() asks the held provider for a
 * UserApi and hands it to newInstance, which calls the constructor directly. create() only wraps a
 * provider, so no UserApi is requested until get() runs.
 */
package com.norletix.go.core.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.data.remote.UserApi;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  public UserRepositoryImpl_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository, so whether repositories
    // share one UserApi depends only on the provider passed in.
    return newInstance(userApiProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserApi> userApiProvider) {
    return new UserRepositoryImpl_Factory(userApiProvider);
  }

  /**
   * Static so that callers already holding a UserApi can build the repository without a provider.
   */
  public static UserRepositoryImpl newInstance(UserApi userApi) {
    return new UserRepositoryImpl(userApi);
  }
}
