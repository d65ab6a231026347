/*
 * Dagger factory with no inputs that returns the image-upload CoroutineDispatcher from
 * DispatcherModule.INSTANCE. Because it holds no state, create always returns the single instance
 * kept in InstanceHolder, which the JVM builds the first time create runs. get() still calls the
 * module each time.
 */
package com.norletix.go_app.di;

import com.norletix.go.common.network.di.DispatcherModule;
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

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideImageUploadDispatcherFactory INSTANCE = new DispatcherModule_ProvideImageUploadDispatcherFactory();
  }
}
