package com.norletix.go_app.features.parts.detail;

import com.norletix.go_app.views.list.details.DetailsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand after Hilt's generated base for @AndroidEntryPoint fragments (the tree lacks it).
public abstract class Hilt_PartDetailsFragment extends DetailsFragment {
  private boolean injected = false;

  Hilt_PartDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second onAttach from injecting again.
    if (!injected) {
      injected = true;
      ((PartDetailsFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPartDetailsFragment(UnsafeCasts.<PartDetailsFragment>unsafeCast(this));
    }
  }
}
