package com.norletix.go_app.services;

import Ca.b_2;
import Ca.f;

import He.H_2;

import android.content.Context;

import com.norletix.go_app.repositories.UploadsRepository;

/**
 * Each get() builds a new FilePickerService from five dependencies, asking each provider once per
 * call.
 */
public final class FilePickerService_Factory implements b_2<FilePickerService> {
  private final f<Context> contextProvider;
  private final f<UploadsRepository> uploadsRepositoryProvider;
  private final f<NetworkService> networkServiceProvider;

  private final f<UserPreferencesService> userPreferencesServiceProvider;

  private final f<H_2> uploadImageDispatcherProvider;

  public FilePickerService_Factory(f<Context> contextProvider,
      f<UploadsRepository> uploadsRepositoryProvider,
      f<NetworkService> networkServiceProvider,
      f<UserPreferencesService> userPreferencesServiceProvider,
      f<H_2> uploadImageDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.uploadsRepositoryProvider = uploadsRepositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.uploadImageDispatcherProvider = uploadImageDispatcherProvider;
  }

  @Override
  public FilePickerService get() {
    return newInstance(contextProvider.get(), uploadsRepositoryProvider.get(), networkServiceProvider.get(), userPreferencesServiceProvider.get(), uploadImageDispatcherProvider.get());
  }

  public static FilePickerService_Factory create(f<Context> contextProvider,
      f<UploadsRepository> uploadsRepositoryProvider,
      f<NetworkService> networkServiceProvider,
      f<UserPreferencesService> userPreferencesServiceProvider,
      f<H_2> uploadImageDispatcherProvider) {
    return new FilePickerService_Factory(contextProvider, uploadsRepositoryProvider, networkServiceProvider, userPreferencesServiceProvider, uploadImageDispatcherProvider);
  }

  /**
   * NetworkService and UserPreferencesService live in this package, which is why they have no
   * imports. uploadImageDispatcher is the last argument. Keep the order matching the
   * FilePickerService constructor.
   */
  public static FilePickerService newInstance(Context context, UploadsRepository uploadsRepository,
      NetworkService networkService, UserPreferencesService userPreferencesService,
      H_2 uploadImageDispatcher) {
    return new FilePickerService(context, uploadsRepository, networkService, userPreferencesService, uploadImageDispatcher);
  }
}
