/*
 * Builds RemoteDocumentListViewModel instances for Dagger from three repositories: image,
 * attachable and document. Each one is held behind its own provider. get resolves them and passes
 * them to newInstance, which invokes the constructor, while create pairs three providers with a
 * new factory.
 */
package com.norletix.go_app.view_models.attachments.document.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.AttachableRepository;
import com.norletix.go_app.repositories.document.DocumentRepository;
import com.norletix.go_app.repositories.image.ImageRepository;

public final class RemoteDocumentListViewModel_Factory implements Factory<RemoteDocumentListViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AttachableRepository> attachableRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  public RemoteDocumentListViewModel_Factory(Provider<ImageRepository> imageRepositoryProvider,
      Provider<AttachableRepository> attachableRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.attachableRepositoryProvider = attachableRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public RemoteDocumentListViewModel get() {
    // Each call asks all three providers again, in the constructor's order. Whether view models
    // share repositories therefore depends only on how those providers are scoped.
    return newInstance(imageRepositoryProvider.get(), attachableRepositoryProvider.get(), documentRepositoryProvider.get());
  }

  public static RemoteDocumentListViewModel_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AttachableRepository> attachableRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new RemoteDocumentListViewModel_Factory(imageRepositoryProvider, attachableRepositoryProvider, documentRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three repositories can build the view model without any
   * providers.
   */
  public static RemoteDocumentListViewModel newInstance(ImageRepository imageRepository,
      AttachableRepository attachableRepository, DocumentRepository documentRepository) {
    return new RemoteDocumentListViewModel(imageRepository, attachableRepository, documentRepository);
  }
}
