/*
 * Builds PrioritySelectorViewModel instances for Dagger. The constructor stores two providers.
 * Each get() call asks them for a Context and an IssuePrioritiesApi and passes both to
 * newInstance, which calls the view-model constructor.
 */
package com.norletix.go_app.features.issues.view.priority;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go_app.features.issues.data.IssuePrioritiesApi;

public final class PrioritySelectorViewModel_Factory implements Factory<PrioritySelectorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<IssuePrioritiesApi> issuePrioritiesApiProvider;

  public PrioritySelectorViewModel_Factory(Provider<Context> contextProvider,
      Provider<IssuePrioritiesApi> issuePrioritiesApiProvider) {
    this.contextProvider = contextProvider;
    this.issuePrioritiesApiProvider = issuePrioritiesApiProvider;
  }

  @Override
  public PrioritySelectorViewModel get() {
    // The providers are read on every call, not when the factory is built. Each get() therefore
    // returns a new view model backed by whatever the providers supply at that moment.
    return newInstance(contextProvider.get(), issuePrioritiesApiProvider.get());
  }

  public static PrioritySelectorViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<IssuePrioritiesApi> issuePrioritiesApiProvider) {
    return new PrioritySelectorViewModel_Factory(contextProvider, issuePrioritiesApiProvider);
  }

  public static PrioritySelectorViewModel newInstance(Context context,
      IssuePrioritiesApi issuePrioritiesApi) {
    return new PrioritySelectorViewModel(context, issuePrioritiesApi);
  }
}
