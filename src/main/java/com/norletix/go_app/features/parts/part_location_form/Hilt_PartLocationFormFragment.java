package com.norletix.go_app.features.parts.part_location_form;

import com.norletix.go_app.views.form.ListDataFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand after Hilt's generated base for @AndroidEntryPoint fragments (the tree lacks it).
public abstract class Hilt_PartLocationFormFragment extends ListDataFragment {
  private boolean injected = false;

  Hilt_PartLocationFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second onAttach from injecting again.
    if (!injected) {
      injected = true;
      ((PartLocationFormFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPartLocationFormFragment(UnsafeCasts.<PartLocationFormFragment>unsafeCast(this));
    }
  }
}
