package com.norletix.go_app.features.fuel_entries.detail;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FuelEntryDetailFragment. Its superclass already owns the fragment component manager; this only injects
 * the members FuelEntryDetailFragment adds.
 */
public abstract class Hilt_FuelEntryDetailFragment extends com.norletix.go_app.views.list.details.DetailsFragment {
  private boolean injected = false;

  Hilt_FuelEntryDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FuelEntryDetailFragment_GeneratedInjector) this.generatedComponent()).injectFuelEntryDetailFragment(UnsafeCasts.<FuelEntryDetailFragment>unsafeCast(this));
    }
  }
}
