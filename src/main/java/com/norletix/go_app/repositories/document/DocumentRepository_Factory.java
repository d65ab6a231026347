/*
 * Supplies DocumentRepository objects to Dagger. The stored DocumentApi provider is read on each
 * get, and the api it returns is passed to newInstance, which constructs the repository.
 */
package com.norletix.go_app.repositories.document;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.DocumentApi;

public final class DocumentRepository_Factory implements Factory<DocumentRepository> {
  private final Provider<DocumentApi> apiProvider;

  public DocumentRepository_Factory(Provider<DocumentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DocumentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DocumentRepository_Factory create(Provider<DocumentApi> apiProvider) {
    return new DocumentRepository_Factory(apiProvider);
  }

  /**
   * Builds the repository directly from an api, with no provider involved.
   */
  public static DocumentRepository newInstance(DocumentApi api) {
    return new DocumentRepository(api);
  }
}
