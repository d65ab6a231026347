package com.norletix.go_app.repositories.document;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.DocumentApi;

public final class DocumentRepository_Factory implements b_2<DocumentRepository> {
  private final f<DocumentApi> apiProvider;

  public DocumentRepository_Factory(f<DocumentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DocumentRepository get() {
    // Every get() creates another DocumentRepository. This factory holds no instance of its own to
    // reuse.
    return newInstance(apiProvider.get());
  }

  public static DocumentRepository_Factory create(f<DocumentApi> apiProvider) {
    return new DocumentRepository_Factory(apiProvider);
  }

  public static DocumentRepository newInstance(DocumentApi api) {
    return new DocumentRepository(api);
  }
}
