/*
 * Builds AssetAttachmentViewModel from four dependencies, the Application, a FileService, a
 * UserPreferencesService and an ImageUtil, each held behind its own Provider. create and the
 * constructor only store the providers. get asks all four for a value on every call and passes
 * them to newInstance, which calls the constructor, so each get returns a new view model.
 */
package com.norletix.go_app.view_models.attachments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.norletix.go_app.services.FileService;
import com.norletix.go_app.services.UserPreferencesService;
import com.norletix.go_app.util.ImageUtil;

public final class AssetAttachmentViewModel_Factory implements Factory<AssetAttachmentViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  public AssetAttachmentViewModel_Factory(Provider<Application> appProvider,
      Provider<FileService> fileServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<ImageUtil> imageUtilProvider) {
    this.appProvider = appProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  @Override
  public AssetAttachmentViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in the order app, file
    // service, preferences, image util; an exception from one stops the later ones from being
    // asked.
    return newInstance(appProvider.get(), fileServiceProvider.get(), userPreferencesServiceProvider.get(), imageUtilProvider.get());
  }

  public static AssetAttachmentViewModel_Factory create(Provider<Application> appProvider,
      Provider<FileService> fileServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new AssetAttachmentViewModel_Factory(appProvider, fileServiceProvider, userPreferencesServiceProvider, imageUtilProvider);
  }

  public static AssetAttachmentViewModel newInstance(Application app, FileService fileService,
      UserPreferencesService userPreferencesService, ImageUtil imageUtil) {
    return new AssetAttachmentViewModel(app, fileService, userPreferencesService, imageUtil);
  }
}
