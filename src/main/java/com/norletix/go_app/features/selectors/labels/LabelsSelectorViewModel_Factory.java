package com.norletix.go_app.features.selectors.labels;

import injection.ButtonContent;
import injection.EventsProvidersManager;

import android.content.Context;

/**
 * Builds LabelsSelectorViewModel from Context and LabelsApi providers. Neither is resolved until
 * get() runs.
 */
public final class LabelsSelectorViewModel_Factory implements EventsProvidersManager<LabelsSelectorViewModel> {
  private final ButtonContent<Context> contextProvider;

  private final ButtonContent<LabelsApi> labelsApiProvider;

  public LabelsSelectorViewModel_Factory(ButtonContent<Context> contextProvider,
      ButtonContent<LabelsApi> labelsApiProvider) {
    this.contextProvider = contextProvider;
    this.labelsApiProvider = labelsApiProvider;
  }

  @Override
  public LabelsSelectorViewModel get() {
    // Order matches the constructor: context, then labels API. Each call makes a new view model.
    return newInstance(contextProvider.get(), labelsApiProvider.get());
  }

  public static LabelsSelectorViewModel_Factory create(ButtonContent<Context> contextProvider,
      ButtonContent<LabelsApi> labelsApiProvider) {
    return new LabelsSelectorViewModel_Factory(contextProvider, labelsApiProvider);
  }

  public static LabelsSelectorViewModel newInstance(Context context,
      LabelsApi labelsApi) {
    return new LabelsSelectorViewModel(context, labelsApi);
  }
}
