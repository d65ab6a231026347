package com.norletix.go.core.data.repository;

import Ca.b_2;
import Ca.f;

import com.norletix.go.core.data.remote.UserApi;

/**
 * Keeps only the UserApi source; each get() reads it again.
 */
public final class UserRepositoryImpl_Factory implements b_2<UserRepositoryImpl> {
  private final f<UserApi> userApiProvider;

  public UserRepositoryImpl_Factory(f<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(userApiProvider.get());
  }

  public static UserRepositoryImpl_Factory create(f<UserApi> userApiProvider) {
    return new UserRepositoryImpl_Factory(userApiProvider);
  }

  /**
   * Always returns a new UserRepositoryImpl; nothing is cached here.
   */
  public static UserRepositoryImpl newInstance(UserApi userApi) {
    return new UserRepositoryImpl(userApi);
  }
}
