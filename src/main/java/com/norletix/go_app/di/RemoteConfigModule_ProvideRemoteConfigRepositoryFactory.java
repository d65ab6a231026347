/*
 * Supplies the RemoteConfigRepository built by RemoteConfigModule, which needs no inputs, through
 * one shared factory object.
 */
package com.norletix.go_app.di;

import com.norletix.go_app.repositories.config.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository();
  }

  public static RemoteConfigModule_ProvideRemoteConfigRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigRepository provideRemoteConfigRepository() {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigRepository());
  }

  /**
   * The holder defers creating the single factory until create() first touches it; class
   * initialization runs at most once, so every caller receives the same instance.
   */
  private static final class InstanceHolder {
    private static final RemoteConfigModule_ProvideRemoteConfigRepositoryFactory INSTANCE = new RemoteConfigModule_ProvideRemoteConfigRepositoryFactory();
  }
}
