/*
 * Exposes the module's image-upload CoroutineDispatcher to Dagger. get delegates to the static
 * provideImageUploadDispatcher, which asks DispatcherModule.INSTANCE for the dispatcher and
 * rejects a null result.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvideImageUploadDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideImageUploadDispatcher();
  }

  public static DispatcherModule_ProvideImageUploadDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideImageUploadDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideImageUploadDispatcher());
  }

  /**
   * The JVM initializes this holder only on first use, so the shared factory is created lazily on
   * the first create call, without locking.
   */
  private static final class InstanceHolder {
    static final DispatcherModule_ProvideImageUploadDispatcherFactory INSTANCE = new DispatcherModule_ProvideImageUploadDispatcherFactory();
  }
}
