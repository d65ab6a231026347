package com.norletix.go.core.domain.usecase.user;

import Ca.b_2;
import Ca.f;

import com.norletix.go.core.domain.repository.UserRepository;

/**
 * Builds UpdatePassword from the UserRepository source held in userRepositoryProvider.
 */
public final class UpdatePassword_Factory implements b_2<UpdatePassword> {
  private final f<UserRepository> userRepositoryProvider;

  public UpdatePassword_Factory(f<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdatePassword get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is read from it until get() runs.
   */
  public static UpdatePassword_Factory create(f<UserRepository> userRepositoryProvider) {
    return new UpdatePassword_Factory(userRepositoryProvider);
  }

  public static UpdatePassword newInstance(UserRepository userRepository) {
    return new UpdatePassword(userRepository);
  }
}
