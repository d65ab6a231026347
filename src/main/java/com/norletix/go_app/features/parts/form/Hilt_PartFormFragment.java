package com.norletix.go_app.features.parts.form;

import com.norletix.go_app.views.form.ListDataFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand after Hilt's generated base for @AndroidEntryPoint fragments (the tree lacks it).
public abstract class Hilt_PartFormFragment extends ListDataFragment {
  private boolean injected = false;

  Hilt_PartFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second onAttach from injecting again.
    if (!injected) {
      injected = true;
      ((PartFormFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPartFormFragment(UnsafeCasts.<PartFormFragment>unsafeCast(this));
    }
  }
}
