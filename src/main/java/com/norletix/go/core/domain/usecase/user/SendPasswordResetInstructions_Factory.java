/*
 * Supplies SendPasswordResetInstructions objects to the dependency graph. The factory stores a
 * UserRepository provider, resolves it on each get() and passes the repository to newInstance,
 * which invokes the constructor. Storing the provider instead of a repository defers the lookup
 * until an instance is actually needed.
 */
package com.norletix.go.core.domain.usecase.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.domain.repository.UserRepository;

public final class SendPasswordResetInstructions_Factory implements Factory<SendPasswordResetInstructions> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SendPasswordResetInstructions_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SendPasswordResetInstructions get() {
    // Every call builds a new use case; the repository may or may not be shared, depending on the
    // provider.
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved here.
   */
  public static SendPasswordResetInstructions_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SendPasswordResetInstructions_Factory(userRepositoryProvider);
  }

  public static SendPasswordResetInstructions newInstance(UserRepository userRepository) {
    return new SendPasswordResetInstructions(userRepository);
  }
}
