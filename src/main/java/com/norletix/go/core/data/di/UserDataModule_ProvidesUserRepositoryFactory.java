/*
 * Supplies a UserRepository built by UserDataModule.INSTANCE.providesUserRepository from a
 * UserApi, which get() pulls from its provider on every call. Together with the UserApi factory it
 * forms a chain from Retrofit to UserApi to UserRepository.
 */
package com.norletix.go.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.core.data.remote.UserApi;
import com.norletix.go.core.domain.repository.UserRepository;

public final class UserDataModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserApi> userApiProvider;

  public UserDataModule_ProvidesUserRepositoryFactory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepository get() {
    return providesUserRepository(userApiProvider.get());
  }

  public static UserDataModule_ProvidesUserRepositoryFactory create(
      Provider<UserApi> userApiProvider) {
    return new UserDataModule_ProvidesUserRepositoryFactory(userApiProvider);
  }

  public static UserRepository providesUserRepository(UserApi userApi) {
    // The module result is checked for null, and a NullPointerException is thrown before a null
    // repository can be returned.
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserRepository(userApi));
  }
}
