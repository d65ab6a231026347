package com.norletix.go_app.repositories.group;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.GroupApi;

public final class GroupRepository_Factory implements b_2<GroupRepository> {
  private final f<GroupApi> apiProvider;

  public GroupRepository_Factory(f<GroupApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupRepository get() {
    // This returns a distinct GroupRepository per call, built from the api the provider yields at
    // that moment.
    return newInstance(apiProvider.get());
  }

  public static GroupRepository_Factory create(f<GroupApi> apiProvider) {
    return new GroupRepository_Factory(apiProvider);
  }

  public static GroupRepository newInstance(GroupApi api) {
    return new GroupRepository(api);
  }
}
