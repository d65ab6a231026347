/*
 * Hands Dagger the RemoteConfigRepository produced by RemoteConfigModule's single INSTANCE. Both
 * get and the static provideRemoteConfigRepository go through the same null check, and create
 * always returns the one shared factory kept in InstanceHolder.
 */
package com.norletix.go.common.featureflag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norletix.go.common.global.repository.RemoteConfigRepository;

public final class RemoteConfigModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository();
  }

  public static RemoteConfigModule_ProvideRemoteConfigRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigRepository provideRemoteConfigRepository() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigRepository());
  }

  private static final class InstanceHolder {
    static final RemoteConfigModule_ProvideRemoteConfigRepositoryFactory INSTANCE = new RemoteConfigModule_ProvideRemoteConfigRepositoryFactory();
  }
}
