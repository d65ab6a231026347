/*
 * Constructs PartWarrantyScreenViewModelImpl from three dependencies: a SavedStateHandle, the
 * GetPartWarrantyOpportunities use case, and a CoroutineDispatcher passed as ioDispatcher. The
 * constructor and create only store the three providers. get() resolves all three and hands them
 * to newInstance in the order the view model's constructor takes them. Each get() call produces a
 * new view model, so keeping one instance alive is up to whatever holds the result.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;

import dagger.internal.Factory;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PartWarrantyScreenViewModelImpl_Factory implements Factory<PartWarrantyScreenViewModelImpl> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PartWarrantyScreenViewModelImpl_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPartWarrantyOpportunitiesProvider = getPartWarrantyOpportunitiesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartWarrantyScreenViewModelImpl get() {
    // All three providers are queried on every call, left to right, before the constructor runs.
    return newInstance(savedStateHandleProvider.get(), getPartWarrantyOpportunitiesProvider.get(), ioDispatcherProvider.get());
  }

  public static PartWarrantyScreenViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PartWarrantyScreenViewModelImpl_Factory(savedStateHandleProvider, getPartWarrantyOpportunitiesProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold the three dependencies can build the view model here without going
   * through the providers.
   */
  public static PartWarrantyScreenViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      GetPartWarrantyOpportunities getPartWarrantyOpportunities,
      CoroutineDispatcher ioDispatcher) {
    return new PartWarrantyScreenViewModelImpl(savedStateHandle, getPartWarrantyOpportunities, ioDispatcher);
  }
}
