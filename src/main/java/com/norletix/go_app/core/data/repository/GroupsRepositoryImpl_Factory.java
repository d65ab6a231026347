package com.norletix.go_app.core.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.core.data.remote.GroupsApi;

/**
 * Builds GroupsRepositoryImpl from a GroupsApi and a CoroutineDispatcher. Both providers are read on every
 * get() call.
 */
public final class GroupsRepositoryImpl_Factory implements Factory<GroupsRepositoryImpl> {
  private final Provider<GroupsApi> groupApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GroupsRepositoryImpl_Factory(Provider<GroupsApi> groupApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupApiProvider = groupApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupsRepositoryImpl get() {
    // Arguments must keep newInstance's order: the GroupsApi first, then the CoroutineDispatcher.
    return newInstance(groupApiProvider.get(), dispatcherProvider.get());
  }

  public static GroupsRepositoryImpl_Factory create(Provider<GroupsApi> groupApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GroupsRepositoryImpl_Factory(groupApiProvider, dispatcherProvider);
  }

  /**
   * Lets a caller holding both values skip the providers.
   */
  public static GroupsRepositoryImpl newInstance(GroupsApi groupApi,
      CoroutineDispatcher dispatcher) {
    return new GroupsRepositoryImpl(groupApi, dispatcher);
  }
}
