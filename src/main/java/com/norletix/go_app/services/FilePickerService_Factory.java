/*
 * Builds FilePickerService instances for Dagger from five providers: an Android Context, an
 * UploadsRepository, a NetworkService, a UserPreferencesService and a CoroutineDispatcher. The
 * factory keeps the providers as given and resolves none of them until get runs. get then reads
 * all five in a fixed order and forwards them to the constructor through newInstance. Since no
 * service is stored, each call builds a new FilePickerService, and whether its dependencies are
 * shared depends entirely on the provider bindings.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;

import com.norletix.go_app.repositories.UploadsRepository;

public final class FilePickerService_Factory implements Factory<FilePickerService> {
  private final Provider<Context> contextProvider;
  private final Provider<UploadsRepository> uploadsRepositoryProvider;
  /**
   * NetworkService and UserPreferencesService are in this package, so they need no import.
   */
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  /**
   * This is the only dependency typed as a bare CoroutineDispatcher, so its position is what binds
   * it to the constructor's uploadImageDispatcher parameter.
   */
  private final Provider<CoroutineDispatcher> uploadImageDispatcherProvider;

  public FilePickerService_Factory(Provider<Context> contextProvider,
      Provider<UploadsRepository> uploadsRepositoryProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<CoroutineDispatcher> uploadImageDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.uploadsRepositoryProvider = uploadsRepositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.uploadImageDispatcherProvider = uploadImageDispatcherProvider;
  }

  @Override
  public FilePickerService get() {
    // All five providers are read on every call, in the order context, uploads repository,
    // network, user preferences, dispatcher; a provider that fails stops construction before the
    // service exists.
    return newInstance(contextProvider.get(), uploadsRepositoryProvider.get(), networkServiceProvider.get(), userPreferencesServiceProvider.get(), uploadImageDispatcherProvider.get());
  }

  /**
   * Parameter order must match the constructor's, since this factory forwards the providers
   * positionally to its own constructor.
   */
  public static FilePickerService_Factory create(Provider<Context> contextProvider,
      Provider<UploadsRepository> uploadsRepositoryProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<CoroutineDispatcher> uploadImageDispatcherProvider) {
    return new FilePickerService_Factory(contextProvider, uploadsRepositoryProvider, networkServiceProvider, userPreferencesServiceProvider, uploadImageDispatcherProvider);
  }

  /**
   * Builds the service from ready values, with the same five arguments in the same order get uses.
   */
  public static FilePickerService newInstance(Context context, UploadsRepository uploadsRepository,
      NetworkService networkService, UserPreferencesService userPreferencesService,
      CoroutineDispatcher uploadImageDispatcher) {
    return new FilePickerService(context, uploadsRepository, networkService, userPreferencesService, uploadImageDispatcher);
  }
}
