/*
 * Builds LocalPhotoListViewModel instances for Dagger from an image repository. get resolves the
 * stored provider and passes the result to newInstance. create wraps a provider in a new factory.
 */
package com.norletix.go_app.view_models.attachments.photos.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.image.ImageRepository;

public final class LocalPhotoListViewModel_Factory implements Factory<LocalPhotoListViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  public LocalPhotoListViewModel_Factory(Provider<ImageRepository> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public LocalPhotoListViewModel get() {
    // The provider is asked on every call, and each call returns a new view model built with new.
    return newInstance(imageRepositoryProvider.get());
  }

  public static LocalPhotoListViewModel_Factory create(
      Provider<ImageRepository> imageRepositoryProvider) {
    return new LocalPhotoListViewModel_Factory(imageRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the view model without a provider.
   */
  public static LocalPhotoListViewModel newInstance(ImageRepository imageRepository) {
    return new LocalPhotoListViewModel(imageRepository);
  }
}
