package com.norletix.go.core.data.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.core.data.remote.UserApi;
import com.norletix.go.core.domain.repository.UserRepository;

/**
 * Depends only on UserApi, so the chain runs Retrofit to UserApi to UserRepository. Each get()
 * resolves the API provider again.
 */
public final class UserDataModule_ProvidesUserRepositoryFactory implements b_2<UserRepository> {
  private final f<UserApi> userApiProvider;

  public UserDataModule_ProvidesUserRepositoryFactory(f<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepository get() {
    return providesUserRepository(userApiProvider.get());
  }

  public static UserDataModule_ProvidesUserRepositoryFactory create(
      f<UserApi> userApiProvider) {
    return new UserDataModule_ProvidesUserRepositoryFactory(userApiProvider);
  }

  /**
   * Static form of get(). It delegates to UserDataModule with a ready UserApi.
   */
  public static UserRepository providesUserRepository(UserApi userApi) {
    return e.d(UserDataModule.INSTANCE.providesUserRepository(userApi));
  }
}
