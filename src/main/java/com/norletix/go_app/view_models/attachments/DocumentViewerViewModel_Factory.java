/*
 * Creates DocumentViewerViewModel from a FileService, a UriUtil, a CoroutineDispatcher and a
 * SavedStateHandle, each held behind its own Provider. Construction and create only store the four
 * providers, so none of them is asked for a value until get runs. newInstance is the one place the
 * view model constructor is called, and being static it lets a caller that already holds all four
 * values build the view model without a factory.
 */
package com.norletix.go_app.view_models.attachments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.services.FileService;
import com.norletix.go_app.util.UriUtil;

/**
 * Builds DocumentViewerViewModel. The CoroutineDispatcher is taken from ioDispatcherProvider and passed on
 * unchanged.
 */
public final class DocumentViewerViewModel_Factory implements Factory<DocumentViewerViewModel> {
  private final Provider<FileService> fileServiceProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DocumentViewerViewModel_Factory(Provider<FileService> fileServiceProvider,
      Provider<UriUtil> uriUtilProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DocumentViewerViewModel get() {
    // All four are fetched per call, left to right: file service, UriUtil, CoroutineDispatcher, then
    // SavedStateHandle. A new view model results every time.
    return newInstance(fileServiceProvider.get(), uriUtilProvider.get(), ioDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * create builds a new factory on every call, unlike the dependency-free key factories in this
   * package, which share one instance.
   */
  public static DocumentViewerViewModel_Factory create(Provider<FileService> fileServiceProvider,
      Provider<UriUtil> uriUtilProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DocumentViewerViewModel_Factory(fileServiceProvider, uriUtilProvider, ioDispatcherProvider, savedStateHandleProvider);
  }

  public static DocumentViewerViewModel newInstance(FileService fileService, UriUtil uriUtil,
      CoroutineDispatcher ioDispatcher, SavedStateHandle savedStateHandle) {
    return new DocumentViewerViewModel(fileService, uriUtil, ioDispatcher, savedStateHandle);
  }
}
