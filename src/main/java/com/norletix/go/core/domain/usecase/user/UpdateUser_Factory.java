/*
 * Builds UpdateUser use cases for the dependency graph. get() resolves the held UserRepository
 * provider at call time and passes the result to newInstance, which invokes the constructor.
 * create() only stores the provider.
 */
package com.norletix.go.core.domain.usecase.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.domain.repository.UserRepository;

public final class UpdateUser_Factory implements Factory<UpdateUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUser_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUser get() {
    // Each call yields a new UpdateUser; repository sharing is decided by the provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUser_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUser_Factory(userRepositoryProvider);
  }

  public static UpdateUser newInstance(UserRepository userRepository) {
    return new UpdateUser(userRepository);
  }
}
