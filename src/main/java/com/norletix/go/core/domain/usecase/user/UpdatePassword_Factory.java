/*
 * Builds UpdatePassword use cases for the dependency graph. get() resolves the held UserRepository
 * provider and hands the repository to newInstance, which calls the constructor. create() wraps a
 * provider without resolving it, so lookup is deferred to get().
 */
package com.norletix.go.core.domain.usecase.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.domain.repository.UserRepository;

public final class UpdatePassword_Factory implements Factory<UpdatePassword> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdatePassword_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdatePassword get() {
    // Constructs a new UpdatePassword per call, resolving the repository again each time.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdatePassword_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UpdatePassword_Factory(userRepositoryProvider);
  }

  public static UpdatePassword newInstance(UserRepository userRepository) {
    return new UpdatePassword(userRepository);
  }
}
