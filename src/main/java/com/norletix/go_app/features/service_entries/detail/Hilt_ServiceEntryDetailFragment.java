package com.norletix.go_app.features.service_entries.detail;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ServiceEntryDetailFragment. Its superclass already owns the fragment component manager; this only injects
 * the members ServiceEntryDetailFragment adds.
 */
public abstract class Hilt_ServiceEntryDetailFragment extends com.norletix.go_app.views.list.details.DetailsFragment {
  private boolean injected = false;

  Hilt_ServiceEntryDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ServiceEntryDetailFragment_GeneratedInjector) this.generatedComponent()).injectServiceEntryDetailFragment(UnsafeCasts.<ServiceEntryDetailFragment>unsafeCast(this));
    }
  }
}
