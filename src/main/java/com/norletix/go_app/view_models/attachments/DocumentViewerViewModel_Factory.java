package com.norletix.go_app.view_models.attachments;

import Ca.b_2;
import Ca.f;

import He.H_2;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.services.FileService;
import com.norletix.go_app.util.UriUtil;

/**
 * Builds DocumentViewerViewModel. The H_2 is taken from ioDispatcherProvider and passed on
 * unchanged.
 */
public final class DocumentViewerViewModel_Factory implements b_2<DocumentViewerViewModel> {
  private final f<FileService> fileServiceProvider;

  private final f<UriUtil> uriUtilProvider;

  private final f<H_2> ioDispatcherProvider;

  private final f<SavedStateHandle> savedStateHandleProvider;

  public DocumentViewerViewModel_Factory(f<FileService> fileServiceProvider,
      f<UriUtil> uriUtilProvider, f<H_2> ioDispatcherProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DocumentViewerViewModel get() {
    // All four are fetched per call, left to right: file service, UriUtil, H_2, then
    // SavedStateHandle. A new view model results every time.
    return newInstance(fileServiceProvider.get(), uriUtilProvider.get(), ioDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  public static DocumentViewerViewModel_Factory create(f<FileService> fileServiceProvider,
      f<UriUtil> uriUtilProvider, f<H_2> ioDispatcherProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    return new DocumentViewerViewModel_Factory(fileServiceProvider, uriUtilProvider, ioDispatcherProvider, savedStateHandleProvider);
  }

  /**
   * Passes the four arguments straight through in the same order as the parameters.
   */
  public static DocumentViewerViewModel newInstance(FileService fileService, UriUtil uriUtil,
      H_2 ioDispatcher, SavedStateHandle savedStateHandle) {
    return new DocumentViewerViewModel(fileService, uriUtil, ioDispatcher, savedStateHandle);
  }
}
