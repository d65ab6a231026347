package com.norletix.go_app.features.issues.view.details.activities;

import Ca.b_2;
import Ca.f;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.issues.data.IssuesActivitiesApi;

/**
 * Builds IssueActivitiesViewModel. Each get() calls get() on all three held f values again and
 * passes the results in constructor order.
 */
public final class IssueActivitiesViewModel_Factory implements b_2<IssueActivitiesViewModel> {
  private final f<Context> contextProvider;

  private final f<IssuesActivitiesApi> issuesActivitiesApiProvider;

  private final f<SavedStateHandle> savedStateHandleProvider;

  public IssueActivitiesViewModel_Factory(f<Context> contextProvider,
      f<IssuesActivitiesApi> issuesActivitiesApiProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.issuesActivitiesApiProvider = issuesActivitiesApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IssueActivitiesViewModel get() {
    // The order is Context, IssuesActivitiesApi, SavedStateHandle, as newInstance expects. The
    // three types differ, so a swap fails to compile.
    return newInstance(contextProvider.get(), issuesActivitiesApiProvider.get(), savedStateHandleProvider.get());
  }

  public static IssueActivitiesViewModel_Factory create(
      f<Context> contextProvider,
      f<IssuesActivitiesApi> issuesActivitiesApiProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    return new IssueActivitiesViewModel_Factory(contextProvider, issuesActivitiesApiProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from its three dependencies without any f.
   */
  public static IssueActivitiesViewModel newInstance(Context context,
      IssuesActivitiesApi issuesActivitiesApi, SavedStateHandle savedStateHandle) {
    return new IssueActivitiesViewModel(context, issuesActivitiesApi, savedStateHandle);
  }
}
