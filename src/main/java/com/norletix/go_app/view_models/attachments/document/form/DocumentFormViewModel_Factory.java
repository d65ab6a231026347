/*
 * Builds DocumentFormViewModel instances for Dagger from four dependencies: a form builder, a
 * document repository, a SavedStateHandle and a custom-field repository. The factory keeps one
 * provider for each dependency. get resolves all four and hands them to newInstance, which calls
 * the constructor. create is the static entry point that pairs four providers with a new factory.
 */
package com.norletix.go_app.view_models.attachments.document.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.attachments.documents.form.DocumentFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.document.DocumentRepository;

public final class DocumentFormViewModel_Factory implements Factory<DocumentFormViewModel> {
  private final Provider<DocumentFormBuilder> formBuilderProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  public DocumentFormViewModel_Factory(Provider<DocumentFormBuilder> formBuilderProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  @Override
  public DocumentFormViewModel get() {
    // All four providers are resolved on every call, left to right in the constructor's parameter
    // order. Nothing is cached between view models, and a provider that throws stops construction
    // before the constructor runs.
    return newInstance(formBuilderProvider.get(), documentRepositoryProvider.get(), savedStateHandleProvider.get(), customFieldRepositoryProvider.get());
  }

  public static DocumentFormViewModel_Factory create(
      Provider<DocumentFormBuilder> formBuilderProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new DocumentFormViewModel_Factory(formBuilderProvider, documentRepositoryProvider, savedStateHandleProvider, customFieldRepositoryProvider);
  }

  /**
   * Static, so callers that already have all four dependencies can build the view model without a
   * factory or any providers.
   */
  public static DocumentFormViewModel newInstance(DocumentFormBuilder formBuilder,
      DocumentRepository documentRepository, SavedStateHandle savedStateHandle,
      CustomFieldRepository customFieldRepository) {
    return new DocumentFormViewModel(formBuilder, documentRepository, savedStateHandle, customFieldRepository);
  }
}
