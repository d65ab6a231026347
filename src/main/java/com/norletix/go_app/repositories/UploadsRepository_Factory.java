/*
 * Builds UploadsRepository objects from two UploadsApi providers, one named for the norletix API
 * and one for the file stack API. Both are stored at construction. Each get resolves them and
 * passes them to newInstance, which forwards them to the repository constructor.
 */
package com.norletix.go_app.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.UploadsApi;

public final class UploadsRepository_Factory implements Factory<UploadsRepository> {
  private final Provider<UploadsApi> norletixApiProvider;

  private final Provider<UploadsApi> fileStackApiProvider;

  /**
   * This parameter order decides which field each provider lands in; create forwards its arguments
   * in the same order.
   */
  public UploadsRepository_Factory(Provider<UploadsApi> norletixApiProvider,
      Provider<UploadsApi> fileStackApiProvider) {
    this.norletixApiProvider = norletixApiProvider;
    this.fileStackApiProvider = fileStackApiProvider;
  }

  @Override
  public UploadsRepository get() {
    // Both fields have type UploadsApi, so only position separates them: norletixApi first,
    // fileStackApi second. Swapping them still compiles but mixes them up.
    return newInstance(norletixApiProvider.get(), fileStackApiProvider.get());
  }

  public static UploadsRepository_Factory create(Provider<UploadsApi> norletixApiProvider,
      Provider<UploadsApi> fileStackApiProvider) {
    return new UploadsRepository_Factory(norletixApiProvider, fileStackApiProvider);
  }

  /**
   * The same order rule carries through to the repository: the first argument becomes its norletix
   * API and the second its file stack API.
   */
  public static UploadsRepository newInstance(UploadsApi norletixApi, UploadsApi fileStackApi) {
    return new UploadsRepository(norletixApi, fileStackApi);
  }
}
