package com.norletix.go_app.features.issues.view.priority;

import Ca.b_2;
import Ca.f;

import android.content.Context;

import com.norletix.go_app.features.issues.data.IssuePrioritiesApi;

/**
 * Builds a PrioritySelectorViewModel from a Context and an IssuePrioritiesApi, reading both from
 * the stored fields on every get().
 */
public final class PrioritySelectorViewModel_Factory implements b_2<PrioritySelectorViewModel> {
  private final f<Context> contextProvider;

  private final f<IssuePrioritiesApi> issuePrioritiesApiProvider;

  public PrioritySelectorViewModel_Factory(f<Context> contextProvider,
      f<IssuePrioritiesApi> issuePrioritiesApiProvider) {
    this.contextProvider = contextProvider;
    this.issuePrioritiesApiProvider = issuePrioritiesApiProvider;
  }

  @Override
  public PrioritySelectorViewModel get() {
    // Each call makes a new view model. Nothing here caches the result.
    return newInstance(contextProvider.get(), issuePrioritiesApiProvider.get());
  }

  public static PrioritySelectorViewModel_Factory create(
      f<Context> contextProvider,
      f<IssuePrioritiesApi> issuePrioritiesApiProvider) {
    return new PrioritySelectorViewModel_Factory(contextProvider, issuePrioritiesApiProvider);
  }

  /**
   * Builds the view model directly for callers that already hold both dependencies, without the
   * stored fields.
   */
  public static PrioritySelectorViewModel newInstance(Context context,
      IssuePrioritiesApi issuePrioritiesApi) {
    return new PrioritySelectorViewModel(context, issuePrioritiesApi);
  }
}
