package com.norletix.go_app.features.inspections.form.dropdown;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DropdownListFragment. Its superclass already owns the fragment component manager; this only injects
 * the members DropdownListFragment adds.
 */
public abstract class Hilt_DropdownListFragment extends com.norletix.go_app.views.form.ListDataFragment {
  private boolean injected = false;

  Hilt_DropdownListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DropdownListFragment_GeneratedInjector) this.generatedComponent()).injectDropdownListFragment(UnsafeCasts.<DropdownListFragment>unsafeCast(this));
    }
  }
}
