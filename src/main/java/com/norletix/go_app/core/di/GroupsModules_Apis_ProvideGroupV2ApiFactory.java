/*
 * Supplies a GroupsApi to a Dagger graph. Each get call takes a Retrofit from the injected
 * provider and passes it, with the module, to provideGroupV2Api. That method delegates to the
 * module and throws if the module returns null. Nothing is cached here, so every get call reaches
 * the module again.
 */
package com.norletix.go_app.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.core.data.remote.GroupsApi;

import retrofit2.Retrofit;

public final class GroupsModules_Apis_ProvideGroupV2ApiFactory implements Factory<GroupsApi> {
  private final GroupsModules.Apis module;

  /**
   * Read on each get call, so whether the same Retrofit comes back depends on how the provider is
   * scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public GroupsApi get() {
    return provideGroupV2Api(module, retrofitProvider.get());
  }

  public GroupsModules_Apis_ProvideGroupV2ApiFactory(GroupsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static GroupsModules_Apis_ProvideGroupV2ApiFactory create(GroupsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    return new GroupsModules_Apis_ProvideGroupV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a module and a Retrofit can use it without building the
   * factory.
   */
  public static GroupsApi provideGroupV2Api(GroupsModules.Apis instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupV2Api(retrofit));
  }
}
