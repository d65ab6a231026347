/*
 * Builds IssueActivitiesViewModel for the injector, either through a Factory instance that holds
 * three Providers or by calling the static newInstance directly. create() and the constructor only
 * store the Providers, and get() resolves them before delegating to newInstance.
 */
package com.norletix.go_app.features.issues.view.details.activities;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.issues.data.IssuesActivitiesApi;

/**
 * Builds IssueActivitiesViewModel. Each get() calls get() on all three held Provider values again and
 * passes the results in constructor order.
 */
public final class IssueActivitiesViewModel_Factory implements Factory<IssueActivitiesViewModel> {
  /**
   * Supplies the Context argument, which is fetched again on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<IssuesActivitiesApi> issuesActivitiesApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the three Providers without calling them, so no dependency is built until get(); null
   * arguments are not checked.
   */
  public IssueActivitiesViewModel_Factory(Provider<Context> contextProvider,
      Provider<IssuesActivitiesApi> issuesActivitiesApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.issuesActivitiesApiProvider = issuesActivitiesApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IssueActivitiesViewModel get() {
    // Providers are resolved in constructor order (context, API, saved state) on every call, so
    // each get() returns a new view model.
    return newInstance(contextProvider.get(), issuesActivitiesApiProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static IssueActivitiesViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<IssuesActivitiesApi> issuesActivitiesApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IssueActivitiesViewModel_Factory(contextProvider, issuesActivitiesApiProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from its three dependencies without any Provider.
   */
  public static IssueActivitiesViewModel newInstance(Context context,
      IssuesActivitiesApi issuesActivitiesApi, SavedStateHandle savedStateHandle) {
    return new IssueActivitiesViewModel(context, issuesActivitiesApi, savedStateHandle);
  }
}
