package com.norletix.go.core.domain.usecase.user;

import Ca.b_2;
import Ca.f;

import com.norletix.go.core.domain.repository.UserRepository;

/**
 * Builds UpdateUser; the repository is fetched from the provider on every get().
 */
public final class UpdateUser_Factory implements b_2<UpdateUser> {
  private final f<UserRepository> userRepositoryProvider;

  public UpdateUser_Factory(f<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUser get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUser_Factory create(f<UserRepository> userRepositoryProvider) {
    return new UpdateUser_Factory(userRepositoryProvider);
  }

  /**
   * Always constructs a new UpdateUser around the given repository.
   */
  public static UpdateUser newInstance(UserRepository userRepository) {
    return new UpdateUser(userRepository);
  }
}
