/*
 * Supplies SendConfirmationInstructions objects to the dependency graph. The factory keeps a
 * UserRepository provider, and each get() resolves that provider and routes the result through
 * newInstance, which calls the constructor. create() is the static entry point that wires a
 * provider in without resolving it.
 */
package com.norletix.go.core.domain.usecase.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.domain.repository.UserRepository;

public final class SendConfirmationInstructions_Factory implements Factory<SendConfirmationInstructions> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SendConfirmationInstructions_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SendConfirmationInstructions get() {
    // Resolution happens here rather than in the constructor, so the repository is fetched lazily
    // and once per call.
    return newInstance(userRepositoryProvider.get());
  }

  public static SendConfirmationInstructions_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SendConfirmationInstructions_Factory(userRepositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, skipping the provider.
   */
  public static SendConfirmationInstructions newInstance(UserRepository userRepository) {
    return new SendConfirmationInstructions(userRepository);
  }
}
