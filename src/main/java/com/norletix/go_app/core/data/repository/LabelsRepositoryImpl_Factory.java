package com.norletix.go_app.core.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.core.data.remote.LabelsApi;

/**
 * Builds LabelsRepositoryImpl from a LabelsApi and a CoroutineDispatcher. Both providers are read on every
 * get() call.
 */
public final class LabelsRepositoryImpl_Factory implements Factory<LabelsRepositoryImpl> {
  private final Provider<LabelsApi> labelsApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LabelsRepositoryImpl_Factory(Provider<LabelsApi> labelsApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.labelsApiProvider = labelsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LabelsRepositoryImpl get() {
    // Arguments must keep newInstance's order: the LabelsApi first, then the CoroutineDispatcher.
    return newInstance(labelsApiProvider.get(), dispatcherProvider.get());
  }

  public static LabelsRepositoryImpl_Factory create(Provider<LabelsApi> labelsApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LabelsRepositoryImpl_Factory(labelsApiProvider, dispatcherProvider);
  }

  /**
   * Lets a caller holding both values skip the providers.
   */
  public static LabelsRepositoryImpl newInstance(LabelsApi labelsApi,
      CoroutineDispatcher dispatcher) {
    return new LabelsRepositoryImpl(labelsApi, dispatcher);
  }
}
