package com.norletix.go.core.domain.usecase.user;

import Ca.b_2;
import Ca.f;

import com.norletix.go.core.domain.repository.UserRepository;

/**
 * Builds GetUser from the UserRepository source given at construction.
 */
public final class GetUser_Factory implements b_2<GetUser> {
  private final f<UserRepository> userRepositoryProvider;

  public GetUser_Factory(f<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Reads the repository on every call, and newInstance always constructs a new GetUser.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUser_Factory create(f<UserRepository> userRepositoryProvider) {
    return new GetUser_Factory(userRepositoryProvider);
  }

  public static GetUser newInstance(UserRepository userRepository) {
    return new GetUser(userRepository);
  }
}
