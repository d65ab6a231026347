package com.norletix.go_app.view_models.attachments.photos.local;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.repositories.image.ImageRepository;

/**
 * Each get() call takes an ImageRepository from the held source and builds a new
 * LocalPhotoListViewModel. Nothing is cached.
 */
public final class LocalPhotoListViewModel_Factory implements b_2<LocalPhotoListViewModel> {
  private final f<ImageRepository> imageRepositoryProvider;

  public LocalPhotoListViewModel_Factory(f<ImageRepository> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public LocalPhotoListViewModel get() {
    return newInstance(imageRepositoryProvider.get());
  }

  public static LocalPhotoListViewModel_Factory create(
      f<ImageRepository> imageRepositoryProvider) {
    return new LocalPhotoListViewModel_Factory(imageRepositoryProvider);
  }

  /**
   * This static path skips the held source, for callers that already have a repository.
   */
  public static LocalPhotoListViewModel newInstance(ImageRepository imageRepository) {
    return new LocalPhotoListViewModel(imageRepository);
  }
}
