/*
 * Produces RemotePhotoListViewModel instances for Dagger from an attachable repository and an
 * image repository. create wraps two providers in a new factory. get reads one value from each
 * provider and passes both to newInstance. newInstance calls the view model constructor directly,
 * so callers that already hold the repositories can skip the providers.
 */
package com.norletix.go_app.view_models.attachments.photos.remote;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go_app.repositories.AttachableRepository;
import com.norletix.go_app.repositories.image.ImageRepository;

/**
 * Holds the two Provider sources rather than the repositories themselves, so each get() asks
 * both sources again.
 */
public final class RemotePhotoListViewModel_Factory implements Factory<RemotePhotoListViewModel> {
  private final Provider<AttachableRepository> attachableRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  public RemotePhotoListViewModel_Factory(Provider<AttachableRepository> attachableRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.attachableRepositoryProvider = attachableRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public RemotePhotoListViewModel get() {
    // Arguments are read attachable first and image second, matching the constructor's order; a
    // null from either provider is passed on unchecked.
    return newInstance(attachableRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  /**
   * Each call allocates a new factory; nothing is cached here.
   */
  public static RemotePhotoListViewModel_Factory create(
      Provider<AttachableRepository> attachableRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new RemotePhotoListViewModel_Factory(attachableRepositoryProvider, imageRepositoryProvider);
  }

  public static RemotePhotoListViewModel newInstance(AttachableRepository attachableRepository,
      ImageRepository imageRepository) {
    return new RemotePhotoListViewModel(attachableRepository, imageRepository);
  }
}
