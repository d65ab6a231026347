/*
 * Creates LabelsSelectorViewModel for Dagger from a Context provider and a LabelsApi provider.
 * create() or the constructor stores both providers. Each get() fetches one of each and passes
 * them to newInstance, which calls the view model constructor; newInstance also serves callers
 * that already hold both values.
 */
package com.norletix.go_app.features.selectors.labels;

import dagger.internal.Factory;
import dagger.internal.Provider;


import android.content.Context;

public final class LabelsSelectorViewModel_Factory implements Factory<LabelsSelectorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LabelsApi> labelsApiProvider;

  public LabelsSelectorViewModel_Factory(Provider<Context> contextProvider,
      Provider<LabelsApi> labelsApiProvider) {
    this.contextProvider = contextProvider;
    this.labelsApiProvider = labelsApiProvider;
  }

  @Override
  public LabelsSelectorViewModel get() {
    // Builds a new view model per call, with its dependencies fetched at this moment.
    return newInstance(contextProvider.get(), labelsApiProvider.get());
  }

  public static LabelsSelectorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LabelsApi> labelsApiProvider) {
    return new LabelsSelectorViewModel_Factory(contextProvider, labelsApiProvider);
  }

  public static LabelsSelectorViewModel newInstance(Context context,
      LabelsApi labelsApi) {
    return new LabelsSelectorViewModel(context, labelsApi);
  }
}
