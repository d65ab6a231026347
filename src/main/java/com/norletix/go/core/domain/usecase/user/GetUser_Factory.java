/*
 * Builds GetUser use cases from a UserRepository provider. get() resolves the repository at call
 * time and passes it to newInstance, which invokes the constructor. create() and the public
 * constructor both only store the provider, so nothing is resolved until get().
 */
package com.norletix.go.core.domain.usecase.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.domain.repository.UserRepository;

public final class GetUser_Factory implements Factory<GetUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUser_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // A new GetUser on every call; any sharing of the repository comes from the provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUser_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUser_Factory(userRepositoryProvider);
  }

  public static GetUser newInstance(UserRepository userRepository) {
    return new GetUser(userRepository);
  }
}
