package com.norletix.go_app.repositories;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.UploadsApi;

public final class UploadsRepository_Factory implements b_2<UploadsRepository> {
  private final f<UploadsApi> norletixApiProvider;

  private final f<UploadsApi> fileStackApiProvider;

  public UploadsRepository_Factory(f<UploadsApi> norletixApiProvider,
      f<UploadsApi> fileStackApiProvider) {
    this.norletixApiProvider = norletixApiProvider;
    this.fileStackApiProvider = fileStackApiProvider;
  }

  @Override
  public UploadsRepository get() {
    // Both fields have type UploadsApi, so only position separates them: norletixApi first,
    // fileStackApi second. Swapping them still compiles but mixes them up.
    return newInstance(norletixApiProvider.get(), fileStackApiProvider.get());
  }

  public static UploadsRepository_Factory create(f<UploadsApi> norletixApiProvider,
      f<UploadsApi> fileStackApiProvider) {
    return new UploadsRepository_Factory(norletixApiProvider, fileStackApiProvider);
  }

  public static UploadsRepository newInstance(UploadsApi norletixApi, UploadsApi fileStackApi) {
    return new UploadsRepository(norletixApi, fileStackApi);
  }
}
