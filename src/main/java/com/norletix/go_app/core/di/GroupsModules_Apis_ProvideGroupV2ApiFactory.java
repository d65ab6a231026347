package com.norletix.go_app.core.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.core.data.remote.GroupsApi;

import retrofit2.Retrofit;

/**
 * Holds no instance of its own. Every get() reads retrofitProvider again and calls the module
 * again, so whether one GroupsApi is shared depends on the module or an outer scope.
 */
public final class GroupsModules_Apis_ProvideGroupV2ApiFactory implements b_2<GroupsApi> {
  private final GroupsModules.Apis module;

  private final f<Retrofit> retrofitProvider;

  @Override
  public GroupsApi get() {
    return provideGroupV2Api(module, retrofitProvider.get());
  }

  public GroupsModules_Apis_ProvideGroupV2ApiFactory(GroupsModules.Apis module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static GroupsModules_Apis_ProvideGroupV2ApiFactory create(GroupsModules.Apis module,
      f<Retrofit> retrofitProvider) {
    return new GroupsModules_Apis_ProvideGroupV2ApiFactory(module, retrofitProvider);
  }

  public static GroupsApi provideGroupV2Api(GroupsModules.Apis instance, Retrofit retrofit) {
    return e.d(instance.provideGroupV2Api(retrofit));
  }
}
