/*
 * Builds AttachableRepository objects from ApiModule.AttachableApis. The provider is stored at
 * construction, and each get resolves it and hands the result to newInstance, which calls the
 * repository constructor.
 */
package com.norletix.go_app.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.di.ApiModule;

public final class AttachableRepository_Factory implements Factory<AttachableRepository> {
  private final Provider<ApiModule.AttachableApis> attachableApisProvider;

  public AttachableRepository_Factory(
      Provider<ApiModule.AttachableApis> attachableApisProvider) {
    this.attachableApisProvider = attachableApisProvider;
  }

  @Override
  public AttachableRepository get() {
    // The APIs are resolved on each call rather than at construction, so the factory can be built
    // before the APIs are available.
    return newInstance(attachableApisProvider.get());
  }

  public static AttachableRepository_Factory create(
      Provider<ApiModule.AttachableApis> attachableApisProvider) {
    return new AttachableRepository_Factory(attachableApisProvider);
  }

  public static AttachableRepository newInstance(ApiModule.AttachableApis attachableApis) {
    return new AttachableRepository(attachableApis);
  }
}
