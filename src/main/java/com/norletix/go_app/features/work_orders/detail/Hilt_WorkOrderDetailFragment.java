package com.norletix.go_app.features.work_orders.detail;

import com.norletix.go_app.views.list.details.DetailsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand after Hilt's generated base for @AndroidEntryPoint fragments (the tree lacks it).
public abstract class Hilt_WorkOrderDetailFragment extends DetailsFragment {
  private boolean injected = false;

  Hilt_WorkOrderDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second onAttach from injecting again.
    if (!injected) {
      injected = true;
      ((WorkOrderDetailFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWorkOrderDetailFragment(UnsafeCasts.<WorkOrderDetailFragment>unsafeCast(this));
    }
  }
}
