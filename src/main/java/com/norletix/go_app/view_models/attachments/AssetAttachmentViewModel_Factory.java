package com.norletix.go_app.view_models.attachments;

import Ca.b_2;
import Ca.f;

import android.app.Application;

import com.norletix.go_app.services.FileService;
import com.norletix.go_app.services.UserPreferencesService;
import com.norletix.go_app.util.ImageUtil;

/**
 * Builds AssetAttachmentViewModel from four dependencies. The argument order in get() and
 * newInstance follows the view model's constructor.
 */
public final class AssetAttachmentViewModel_Factory implements b_2<AssetAttachmentViewModel> {
  private final f<Application> appProvider;

  private final f<FileService> fileServiceProvider;

  private final f<UserPreferencesService> userPreferencesServiceProvider;

  private final f<ImageUtil> imageUtilProvider;

  public AssetAttachmentViewModel_Factory(f<Application> appProvider,
      f<FileService> fileServiceProvider,
      f<UserPreferencesService> userPreferencesServiceProvider,
      f<ImageUtil> imageUtilProvider) {
    this.appProvider = appProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  @Override
  public AssetAttachmentViewModel get() {
    // All four are fetched on every call, left to right: app, fileService, userPreferencesService,
    // then imageUtil. A new view model results each time.
    return newInstance(appProvider.get(), fileServiceProvider.get(), userPreferencesServiceProvider.get(), imageUtilProvider.get());
  }

  public static AssetAttachmentViewModel_Factory create(f<Application> appProvider,
      f<FileService> fileServiceProvider,
      f<UserPreferencesService> userPreferencesServiceProvider,
      f<ImageUtil> imageUtilProvider) {
    return new AssetAttachmentViewModel_Factory(appProvider, fileServiceProvider, userPreferencesServiceProvider, imageUtilProvider);
  }

  /**
   * Static path that bypasses the stored sources; the caller supplies each dependency directly.
   */
  public static AssetAttachmentViewModel newInstance(Application app, FileService fileService,
      UserPreferencesService userPreferencesService, ImageUtil imageUtil) {
    return new AssetAttachmentViewModel(app, fileService, userPreferencesService, imageUtil);
  }
}
