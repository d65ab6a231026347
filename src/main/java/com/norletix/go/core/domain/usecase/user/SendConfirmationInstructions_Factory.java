package com.norletix.go.core.domain.usecase.user;

import Ca.b_2;
import Ca.f;

import com.norletix.go.core.domain.repository.UserRepository;

/**
 * Builds SendConfirmationInstructions; its only dependency is the UserRepository source.
 */
public final class SendConfirmationInstructions_Factory implements b_2<SendConfirmationInstructions> {
  private final f<UserRepository> userRepositoryProvider;

  public SendConfirmationInstructions_Factory(f<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SendConfirmationInstructions get() {
    // Each call reads the provider again and builds a new use case, so two get() calls never
    // return the same object.
    return newInstance(userRepositoryProvider.get());
  }

  public static SendConfirmationInstructions_Factory create(f<UserRepository> userRepositoryProvider) {
    return new SendConfirmationInstructions_Factory(userRepositoryProvider);
  }

  public static SendConfirmationInstructions newInstance(UserRepository userRepository) {
    return new SendConfirmationInstructions(userRepository);
  }
}
