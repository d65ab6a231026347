package com.norletix.go_app.repositories;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.di.ApiModule;

/**
 * Wraps a single ApiModule.AttachableApis dependency. Each get() returns a new
 * AttachableRepository, never a shared one.
 */
public final class AttachableRepository_Factory implements b_2<AttachableRepository> {
  private final f<ApiModule.AttachableApis> attachableApisProvider;

  public AttachableRepository_Factory(
      f<ApiModule.AttachableApis> attachableApisProvider) {
    this.attachableApisProvider = attachableApisProvider;
  }

  @Override
  public AttachableRepository get() {
    // The field is read per request, so the repository receives whatever it returns at that
    // moment.
    return newInstance(attachableApisProvider.get());
  }

  public static AttachableRepository_Factory create(
      f<ApiModule.AttachableApis> attachableApisProvider) {
    return new AttachableRepository_Factory(attachableApisProvider);
  }

  public static AttachableRepository newInstance(ApiModule.AttachableApis attachableApis) {
    return new AttachableRepository(attachableApis);
  }
}
