/*
 * Supplies GroupRepository objects to Dagger. get takes an api from the stored GroupApi provider
 * and passes it to newInstance, which constructs a new repository on every call.
 */
package com.norletix.go_app.repositories.group;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.GroupApi;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<GroupApi> apiProvider;

  public GroupRepository_Factory(Provider<GroupApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupRepository get() {
    return newInstance(apiProvider.get());
  }

  public static GroupRepository_Factory create(Provider<GroupApi> apiProvider) {
    return new GroupRepository_Factory(apiProvider);
  }

  public static GroupRepository newInstance(GroupApi api) {
    return new GroupRepository(api);
  }
}
